/*
 * Packs many single-method callback interfaces into one class whose instances carry an integer
 * kind and two captured objects. Each callback casts those objects back to the types its kind was
 * built with and passes them, with the callback's own arguments, to a static helper, or does the
 * work inline. Only the public constructors set kind, so the argument types chosen at construction
 * decide which branch a later callback takes. Methods that serve several kinds switch on kind, and
 * the last kind of each group falls to else. Methods that serve one kind cast without checking.
 * The three fields are read-only, so an instance can be invoked repeatedly.
 */
package app.dispatch

import callback.EmitterCallback

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.ImageProcessor
import androidx.camera.core.impl.Config
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SettableSurface
import androidx.camera.core.processing.ShaderProvider
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat

import auth.AccessToken

import client.ApiClient

import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.Gson
import com.torlanix.base.utils.NyLinkMovementMethod
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.coupon.model.Coupon2
import service.CouponService
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic
import com.torlanix.px.main.PxShopMainFragment

import uikit.DisplayUtils

import exchange.ExchangeListener

import format.NumberFormatter

import image.ImageLoader

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import item.Item

import java.io.File
import java.util.Date

import navigation.CouponNavigator

import openchat.OpenChatParameters

import org.json.JSONException
import org.json.JSONObject

import owner.Owner

import resources.Drawables

import response.ApiResponse

import shoptab.TabTagTarget

import textutils.StringUtils

import talk.TalkApiClient

import uri.UriUtils

// Each instance forwards the callback of its kind to the two objects captured at construction.
class SwitchDelegate<T : Any> private constructor(val kind: Int, val first: Any?, val second: Any) : Config.OptionMatcher, CallbackToFutureAdapter.Resolver<T>, ViewIndexingTrigger.OnShakeListener, com.facebook.appevents.internal.FileDownloadTask.Callback, com.facebook.internal.PlatformServiceClient.CompletedListener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>, com.google.android.exoplayer2.util.ListenerSet.Event<T>, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<T>, com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory<Nothing>, Continuation<T, Any?>, ApiClient.Observer, NyLinkMovementMethod.LinkListener, ExchangeListener, FlowableOnSubscribe<T>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Each overload fixes kind from its parameter types, so a caller picks the kind through
     * overload resolution. Several overloads share a first type (Uploader, EventTime,
     * DefaultTrackSelector.Parameters) and differ only by the static type of second: a value
     * declared as List picks kind 16, and a Map picks kind 9. Kind numbers do not follow
     * declaration order; the FetchedAppSettings overload is 5, and the ModelManager one is 6.
     */
    constructor(first: CaptureRequestOptions.Builder, second: Config) : this(0, first, second)
    constructor(first: androidx.camera.core.processing.DefaultSurfaceProcessor, second: androidx.camera.core.processing.ShaderProvider) : this(1, first, second)
    constructor(first: androidx.camera.core.processing.InternalImageProcessor, second: ImageProcessor.Request) : this(2, first, second)
    constructor(first: androidx.camera.core.processing.SettableSurface, second: Size) : this(3, first, second)
    constructor(first: androidx.camera.lifecycle.ProcessCameraProvider, second: CameraX) : this(4, first, second)
    constructor(first: com.facebook.appevents.ml.ModelManager.TaskHandler, second: com.facebook.appevents.ml.Model) : this(6, first, second)
    constructor(first: com.facebook.internal.FetchedAppSettings, second: String) : this(5, first, second)
    constructor(first: com.facebook.login.GetTokenLoginMethodHandler, second: com.facebook.login.LoginClient.Request) : this(7, first, second)
    constructor(first: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader, second: Iterable<*>) : this(8, first, second)
    constructor(first: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader, second: Map<*, *>) : this(9, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.DeviceInfo) : this(12, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.PlaybackParameters) : this(13, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.Player.Commands) : this(18, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.Tracks) : this(15, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.audio.AudioAttributes) : this(19, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.metadata.Metadata) : this(14, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.text.CueGroup) : this(20, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) : this(10, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: com.google.android.exoplayer2.video.VideoSize) : this(11, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, second: List<*>) : this(16, first, second)
    constructor(first: com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector, second: com.google.android.exoplayer2.Player) : this(17, first, second)
    constructor(first: com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters, second: String) : this(21, first, second)
    constructor(first: com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters, second: IntArray) : this(22, first, second)
    constructor(first: com.google.firebase.remoteconfig.internal.ConfigFetchHandler, second: java.util.Date) : this(23, first, second)
    constructor(first: ApiClient, second: OpenChatParameters) : this(24, first, second)
    constructor(first: Owner, second: Item) : this(25, first, second)
    constructor(first: com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity, second: Coupon2) : this(26, first, second)
    /**
     * This is the only overload that takes a nullable first; subscribe handles the null case for
     * kind 27 itself.
     */
    constructor(first: CheckoutAndDeliveryLogic.CheckoutInfo?, second: CheckoutAndDeliveryLogic) : this(27, first, second)
    constructor(first: CheckoutAndDeliveryLogic, second: StatisticsTypeDef) : this(28, first, second)
    constructor(first: com.torlanix.px.main.PxShopMainFragment, second: View) : this(29, first, second)

    /**
     * Serves kinds 1 to 4. It returns whatever the static helper returns, and the resolver
     * contract uses that value only as a debug tag for the future. The else branch casts first to
     * ProcessCameraProvider unconditionally, so only instances built with kind 4 may reach it.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? = when (kind) {
        1 -> DefaultSurfaceProcessor.b(first as DefaultSurfaceProcessor, second as ShaderProvider, completer)
        2 -> InternalImageProcessor.b(first as InternalImageProcessor, second as ImageProcessor.Request, completer)
        3 -> SettableSurface.f(first as SettableSurface, second as Size, completer)
        else -> ProcessCameraProvider.c(first as ProcessCameraProvider, second as CameraX, completer)
    }

    /**
     * Runs as the critical section for kinds 8 and 9. Its result is returned unchanged to the
     * guard that runs it. The casts to Iterable<Nothing> and Map<String, String> are unchecked
     * because element types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? = when (kind) {
        8 -> Uploader.g(first as Uploader, second as Iterable<Nothing>)
        else -> Uploader.c(first as Uploader, second as Map<String, String>)
    }

    /**
     * Handles per-listener events for kinds 10 to 20, except 17. first is always the EventTime,
     * and second is the event payload whose type the constructor fixed. Kind 20 (CueGroup) is
     * served by else, so any other kind arriving here would fail its cast on second.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: T) = when (kind) {
        10 -> DefaultAnalyticsCollector.g(first as AnalyticsListener.EventTime, second as TrackSelectionParameters, listener as AnalyticsListener)
        11 -> DefaultAnalyticsCollector.h(first as AnalyticsListener.EventTime, second as VideoSize, listener as AnalyticsListener)
        12 -> DefaultAnalyticsCollector.m(first as AnalyticsListener.EventTime, second as DeviceInfo, listener as AnalyticsListener)
        13 -> DefaultAnalyticsCollector.t(first as AnalyticsListener.EventTime, second as PlaybackParameters, listener as AnalyticsListener)
        14 -> DefaultAnalyticsCollector.D(first as AnalyticsListener.EventTime, second as Metadata, listener as AnalyticsListener)
        15 -> DefaultAnalyticsCollector.Z(first as AnalyticsListener.EventTime, second as Tracks, listener as AnalyticsListener)
        16 -> DefaultAnalyticsCollector.s(first as AnalyticsListener.EventTime, second as List<Nothing>, listener as AnalyticsListener)
        18 -> DefaultAnalyticsCollector.S(first as AnalyticsListener.EventTime, second as Player.Commands, listener as AnalyticsListener)
        19 -> DefaultAnalyticsCollector.L(first as AnalyticsListener.EventTime, second as AudioAttributes, listener as AnalyticsListener)
        else -> DefaultAnalyticsCollector.N(first as AnalyticsListener.EventTime, second as CueGroup, listener as AnalyticsListener)
    }

    /**
     * Serves kind 17 only, as the iteration-finished event, forwarding the collected FlagSet
     * together with the collector and player captured at construction.
     */
    override fun invoke(listener: T, flags: FlagSet) = DefaultAnalyticsCollector.h0(first as DefaultAnalyticsCollector, second as Player, listener as AnalyticsListener, flags)

    /**
     * Kind 7: the completion Bundle is passed through as is, including when it is null.
     */
    override fun completed(bundle: Bundle?) = GetTokenLoginMethodHandler.a(first as GetTokenLoginMethodHandler, second as LoginClient.Request, bundle)

    /**
     * Kind 6: hands the downloaded file to the task handler together with the model captured at
     * construction.
     */
    override fun onComplete(file: File) = ModelManager.TaskHandler.Companion.b(first as ModelManager.TaskHandler, second as Model, file)

    /**
     * Kinds 21 and 22 produce the track-info list for one track group. The helper's result is cast
     * to List<Nothing> to match the Factory<Nothing> type the class implements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(i: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<Nothing> = when (kind) {
        21 -> DefaultTrackSelector.d(first as DefaultTrackSelector.Parameters, second as String, i, trackGroup, formatSupports) as List<Nothing>
        else -> DefaultTrackSelector.c(first as DefaultTrackSelector.Parameters, second as IntArray, i, trackGroup, formatSupports) as List<Nothing>
    }

    /**
     * Kind 0: the match decision is the helper's Boolean, returned unchanged to the caller
     * iterating options.
     */
    override fun onOptionMatched(option: Config.Option<*>): Boolean = CaptureRequestOptions.Builder.a(first as CaptureRequestOptions.Builder, second as Config, option)

    /**
     * Kind 5: a shake reaches the helper with the app settings and String captured at
     * construction; the shake itself carries no data.
     */
    override fun onShake() = CodelessManager.b(first as FetchedAppSettings, second as String)

    /**
     * Kind 23: the continuation's result is whatever the helper derives from the finished task and
     * the captured Date.
     */
    override fun then(task: Task<T>): Any? = ConfigFetchHandler.c(first as ConfigFetchHandler, second as Date, task)

    /**
     * Kind 24: builds a JSON POST to the openchats path under the talk client's base URI,
     * authorised by headers derived from the access token, and parses the reply with the shared
     * open-chat parser.
     */
    override fun buildOpenChatRequest(accessToken: AccessToken): ApiResponse {
        val client = (first as ApiClient).talkApiClient
        val parameters = second as OpenChatParameters
        val uri = UriUtils.buildUri(client.baseUri, "openchat/v1", "openchats")
        val headers = TalkApiClient.authHeaders(accessToken)
        val body = try {
            // category is sent as its id, not its name. If building the object throws
            // JSONException, the request still goes out with "{}" as its body rather than failing.
            JSONObject().apply { put("name", parameters.name); put("description", parameters.description); put("creatorDisplayName", parameters.creatorDisplayName); put("category", parameters.category.getId()); put("allowSearch", parameters.allowSearch) }.toString()
        } catch (e: JSONException) {
            "{}"
        }
        return client.httpClient.postJson(uri, headers, body, TalkApiClient.openChatParser)
    }

    /**
     * Serves kinds 27 and 28. The emitted values are cast to T without checks, so subscribers must
     * expect CheckoutStep for kind 27.
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: FlowableEmitter<T>) { when (kind) {
        // Emits exactly one CheckoutStep and neither completes nor errors the emitter. A null
        // CheckoutInfo counts as Resume, and a non-null one yields PaymentAppNotInstalled only
        // when the data manager reports its package and scheme as not installed.
        27 -> {
            val checkoutInfo = first as CheckoutAndDeliveryLogic.CheckoutInfo?
            val logic = second as CheckoutAndDeliveryLogic
            if (checkoutInfo != null) {
                if (logic.dataManager.isPaymentAppInstalled(checkoutInfo.packageName, checkoutInfo.scheme)) emitter.onNext(CheckoutAndDeliveryLogic.CheckoutStep.Resume as T)
                else emitter.onNext(CheckoutAndDeliveryLogic.CheckoutStep.PaymentAppNotInstalled as T)
            } else emitter.onNext(CheckoutAndDeliveryLogic.CheckoutStep.Resume as T)
        }
        else -> (first as CheckoutAndDeliveryLogic).dataManager.fetchStatistics(second as StatisticsTypeDef, EmitterCallback(emitter))
    } }

    /**
     * Kind 26: online exchange calls the activity directly. Offline exchange navigates to the
     * point-exchange screen with the coupon serialised by Gson and its points rendered as a
     * formatted string.
     */
    override fun onExchangeChosen(isOnline: Boolean) {
        val activity = first as CouponPointExchangeListActivity
        val coupon = second as Coupon2
        if (isOnline) {
            activity.exchange(coupon, CouponService.ExchangeType.Online)
        } else {
            // The point value is turned into its decimal string before formatting, so the
            // formatter receives text, not a number.
            val pointText = NumberFormatter.format(java.lang.String.valueOf(coupon.point))
            CouponNavigator.toPointExchange(Gson().toJson(coupon), pointText).navigate(activity, null)
        }
    }

    /**
     * Kind 29: builds a bold, centred, 15 dp text tab with fixed 29 dp height and 8 dp side
     * padding, using the fragment's adapter item at position i. The view's context is used for
     * inflation and image loading, and the fragment's display metrics are used for pixel sizes.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val fragment = first as PxShopMainFragment
        val view = second as View
        val ctx = view.context
        val horizontalPadding = DisplayUtils.dpToPx(8.0f, fragment.resources.displayMetrics)
        val tabHeight = DisplayUtils.dpToPx(29.0f, fragment.resources.displayMetrics)
        val tv = TextView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f); setPadding(horizontalPadding, 0, horizontalPadding, 0); height = tabHeight; typeface = Typeface.DEFAULT_BOLD; gravity = Gravity.CENTER
            // The background is mutated before it is recoloured, so changing one tab's colour does
            // not alter the shared drawable state of other tabs. Tab 0 gets the adapter's
            // background colour with white text, and every other tab gets white with black text.
            // The colour is applied only when the drawable is a GradientDrawable.
            background = ContextCompat.getDrawable(ctx, Drawables.bg_px_shop_main_custom_tab)?.mutate(); text = fragment.adapter.items[i].title; val bgColor = if (i == 0) { val color = fragment.adapter.getBackgroundColor(i); setTextColor(Color.WHITE); color } else { setTextColor(Color.BLACK); Color.WHITE }
            (background as? GradientDrawable)?.setColor(bgColor)
        }
        // The custom view is set before any image load starts, so the tab already shows its title
        // while the image is fetched.
        tab.customView = tv
        if (!StringUtils.isBlank(fragment.adapter.items[i].imageUrl)) {
            val imageUrl = fragment.adapter.items[i].imageUrl
            val target = TabTagTarget(tab, ctx)
            // The target is stored on the tab's tag, so the tab holds a reference to it for as
            // long as the tag is not replaced. A blank or missing imageUrl skips the load
            // entirely.
            tab.tag = target
            ImageLoader.get(ctx).load(imageUrl, target)
        }
    }
}
