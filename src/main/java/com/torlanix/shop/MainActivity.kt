/*
 * Hosts a single fragment container under a code-built toolbar and turns torlanix links into
 * screens. On first creation it waits for the shop settings. Then it either hands the link to a
 * routed activity and finishes, or shows the home navigation page, opens the link over it and
 * starts the start-up event queue. The queue lives in a ViewModel. Steps mark checks done and ask
 * it for the next event, and each event's dialog or permission result asks again when it ends.
 * Navigation-page clicks and search clicks become links sent through open.
 */
package com.torlanix.shop

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.R
import app.forcelogout.ForceLogoutHelper
import app.membercard.MemberApiRepository
import app.membercard.MemberCardFragment
import app.tint.ToolbarTinter
import com.torlanix.AppEventDispatcher
import com.torlanix.listener.ClickDispatcher
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment
import com.torlanix.module.promotion.ui.v3.PromotionEngineFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartFragment
import com.torlanix.navigationpage.AboutFragment
import com.torlanix.navigationpage.ContentListFragment
import com.torlanix.navigationpage.InviteFragment
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.navigationpage.SettingsFragment
import com.torlanix.navigationpage.contentLink
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import com.torlanix.navigationpage.showQrCode
import com.torlanix.notify.NotifyTabFragment
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import com.torlanix.productbrand.BrandSalePageFragment
import com.torlanix.px.main.PxShopMainFragment
import com.torlanix.px.telremex.PxSalePageMainFragment
import com.torlanix.search.SearchPageFragment
import com.torlanix.search.SearchPageViewModel
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.smarttag.SmartTagListFragment
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchemaillang.SwitchEmailLangFragment
import com.torlanix.switchlang.SwitchLangFragment
import com.torlanix.trace.TraceSalePageFragment
import config.ContentTypeLabels
import config.NyConfigV2
import coupon.main.CouponCentreFragment
import coupon.store.StoreCouponListFragment
import currency.CurrencyConfig
import d3.Storage
import kotlinx.coroutines.launch
import login.LoginManager
import login.dialog.DismissDialogListener
import navitem.NavItem
import navmodel.Action
import navmodel.DialogType
import navmodel.NavType
import routes.AppRoutes
import search.SearchAdapter
import searchitem.SearchItem
import searchitem.SearchSuggestItem
import share.ShareContent
import w3.ActionHandler
import java.util.Locale

/**
 * The launcher and the target of the app's in-app links (torlanix://<host>/<path>?<query>). With no
 * link it shows the navigation page; a link opens its screen over it, or starts the activity that
 * AppRoutes.ROUTER holds for the path.
 */
class MainActivity : AppCompatActivity(), NavigationPageFragment.Host, SearchAdapter.SearchItemListener {

    /**
     * This is the same instance SearchPageFragment gets through activityViewModels, so history
     * written by onItemClick here shows in that fragment.
     */
    private val searchPage: SearchPageViewModel by viewModels()

    /** Keeps the event queue's checks across re-creation; the steps the app lacks pass at once. */
    class StartEvents : ViewModel() {
        // Four flags start true; startEvents sets five more through step.
        val dispatcher = AppEventDispatcher().apply { isSplashShown = true; isConsentChecked = true; isTradesChecked = true; isCouponChecked = true }
    }

    /**
     * Kept lazy because ViewModelProvider needs the activity's ViewModel store, which is not ready
     * while the activity is being constructed; the first read happens in observeEvents.
     */
    private val events by lazy { ViewModelProvider(this)[StartEvents::class.java].dispatcher }

    override fun attachBaseContext(newBase: Context) {
        // Copies the configuration so the base context's own object is left unchanged, then sets
        // the stored language before any resources load, so every string of this activity uses
        // that locale.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(CurrencyConfig(newBase).getLanguage()))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(FrameLayout(context).apply { id = R.id.main_container })
        })
        setSupportActionBar(toolbar)
        observeEvents()
        // Everything after this line waits for shopSettings; home() and startEvents, which read
        // ContentTypeLabels.Helper, run only after it completes.
        lifecycleScope.launch {
            (application as ShopApplication).shopSettings.await()
            if (LoginManager.isLoggedIn()) MemberApiRepository().storeMemberZone(this@MainActivity)
            ToolbarTinter().apply(toolbar)
            val link = intent.data
            // When state is restored, the fragment manager brings back the shown screen, so this
            // block is skipped. A link that startRoute handles finishes this activity and no home
            // is shown; a missing or unrouted link shows home.
            if (savedInstanceState == null && (link == null || !startRoute(link))) {
                supportFragmentManager.beginTransaction().replace(R.id.main_container, home()).commit()
                // open adds its screen to the back stack after the home transaction, so Back
                // returns to home; open tries startRoute again first.
                link?.let(::open)
                startEvents()
            }
        }
    }

    /** The start-up steps the app has; after each the event queue sends its next event. */
    private fun startEvents() {
        step { isStarted = true; isAnnouncementChecked = true; isPopupChecked = true }
        val version = ContentTypeLabels.Helper.shopSetting.forceLogoutVersion
        if (LoginManager.isLoggedIn() && version != null) {
            // The helper is given the dispatcher too. The login check is marked done only when its
            // callback runs; without a login or a version it is marked at once.
            ForceLogoutHelper(this, Storage(this), events) { step { isLoginChecked = true } }.check(version)
        } else step { isLoginChecked = true }
        // A missing notification permission adds an event whose observer asks for it; the answer
        // comes back through onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            events.enqueue(AppEventDispatcher.EventType.NotificationPermission)
        }
        step { isPermissionChecked = true }
    }

    /**
     * Every flag change made through step is followed by a request for the next event.
     */
    private fun step(done: AppEventDispatcher.() -> Unit) = events.run { done(); dispatchNextEvent() }

    private fun observeEvents() {
        events.appDisableLiveData.value.observe(this) { showEvent(getString(R.string.app_disabled)) { _, _ -> finishAffinity() } }
        events.announcementLiveData.value.observe(this) { showEvent(it.message) }
        // OK signs the member out and queues a ForceLogin event before the dismiss handler asks
        // for the next one, so that event is already queued.
        events.forceLogoutLiveData.value.observe(this) {
            showEvent(it.message) { _, _ -> LoginManager.signOut(); events.enqueue(AppEventDispatcher.EventType.ForceLogin) }
        }
        events.forceLoginLiveData.value.observe(this) { showEvent(getString(R.string.force_login_message)) }
        // No dialog is shown here, so the queue moves on only when onRequestPermissionsResult
        // runs.
        events.notificationPermissionLiveData.value.observe(this) { requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0) }
        events.employeeReferralCodeLiveData.value.observe(this) { showEvent(getString(R.string.employee_referral_code, it.code.code)) }
        // The ad dialog shows only the image. Tapping it dismisses the dialog, which asks for the
        // next event, and opens linkUrl if there is one.
        events.adLiveData.value.observe(this) { event ->
            val image = ImageView(this)
            ActionHandler.from(this).loadImage(event.popupAdWrapper.imageUrl, image)
            val dialog = showEvent(null, image)
            image.setOnClickListener(ClickDispatcher { _: View -> dialog.dismiss(); event.popupAdWrapper.linkUrl?.let { open(Uri.parse(it)) } })
        }
    }

    /** A start-up event's dialog; once it closes, the queue sends its next event. */
    private fun showEvent(message: String?, view: View? = null, onOk: DialogInterface.OnClickListener = DismissDialogListener.INSTANCE): AlertDialog =
        AlertDialog.Builder(this).setMessage(message).setView(view).setPositiveButton(R.string.ok, onOk)
            .setOnDismissListener { events.dispatchNextEvent() }.show()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result moves the queue on, whether granted or not and whatever the request code.
        events.dispatchNextEvent()
    }

    /**
     * Passes whether the shop has more than one language, whether it has more than one currency,
     * and whether sku is non-empty.
     */
    private fun home(): Fragment {
        val labels = ContentTypeLabels.Helper
        return NavigationPageFragment.newInstance(
            labels.shopSetting.languages.size > 1, labels.currencyMap.size > 1, labels.sku.isNotEmpty(),
        )
    }

    /** Starts the activity registered for the link's path, handing it the path and the query; then closes. */
    private fun startRoute(link: Uri): Boolean {
        val extras = arguments(link).apply { putString(EXTRA_PATH, pathOf(link)) }
        // A true result from navigate finishes this activity, including when open routes a link
        // from a screen already shown.
        return AppRoutes.ROUTER.build(pathOf(link)).navigate(this, extras).also { if (it) finish() }
    }

    /** Opens the link's screen over the current one; a path with no screen leaves the home. */
    fun open(link: Uri) {
        // A path registered in ROUTER wins over the table below.
        if (startRoute(link)) return
        val args = arguments(link)
        // The two language screens also get the shop's language list; search/result and category
        // share one fragment type.
        val screen = when (pathOf(link)) {
            "settings/language" -> SwitchLangFragment().also { args.putLanguages(SwitchLangFragment.ARG_LANGUAGES) }
            "settings/currency" -> SwitchCurrencyFragment()
            "settings/email-language" -> SwitchEmailLangFragment().also { args.putLanguages(SwitchEmailLangFragment.ARG_LANGUAGES) }
            "settings/referee" -> LocationRefereeListFragment()
            "search" -> SearchPageFragment()
            "coupon/list" -> CouponCentreFragment()
            "search/result", "category" -> SmartTagListFragment()
            "coupon/history" -> CouponHistoryFragment()
            "coupon/store" -> StoreCouponListFragment()
            "trace" -> TraceSalePageFragment()
            "px/telremex" -> PxSalePageMainFragment()
            "px/shop" -> PxShopMainFragment()
            "brand" -> BrandSalePageFragment()
            "member/card" -> MemberCardFragment()
            "o2o/locations" -> O2OLocationListFragment()
            "o2o/store" -> O2OStoreDetailFragment()
            "shoppingcart" -> ShoppingCartFragment()
            "shoppingcart/checkout" -> ShoppingCartCheckoutAndDeliveryFragment()
            "promotion" -> PromotionEngineFragment()
            "notify" -> NotifyTabFragment()
            "invite" -> InviteFragment()
            "about" -> AboutFragment()
            "settings" -> SettingsFragment()
            "content" -> ContentListFragment()
            "sidebar" -> MultiLayerNavigationFragment()
            else -> return
        }
        // Query values are merged into any arguments the fragment already has, overwriting the
        // same keys. Every value is a String.
        screen.arguments = (screen.arguments ?: Bundle()).apply { putAll(args) }
        // addToBackStack lets Back undo this replace and return to the previous screen.
        supportFragmentManager.beginTransaction().replace(R.id.main_container, screen).addToBackStack(null).commit()
    }

    override fun onNavItemClick(item: NavItem.Clickable) {
        AnalyticsTracker.logSelectEvent(item.label.category, item.label.value.orEmpty(), null, item.label.label, extra = item.label.action)
        when (val action = item.action) {
            is Action.Navigate -> when (val type = action.navType) {
                // These built-in links go through open, so a route registered for their path is
                // tried first.
                NavType.Language -> open(Uri.parse("torlanix://settings/language"))
                NavType.Currency -> open(Uri.parse("torlanix://settings/currency"))
                is NavType.Line -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(type.url)))
                NavType.Invite -> open(Uri.parse("torlanix://invite"))
                NavType.About -> open(Uri.parse("torlanix://about"))
                NavType.Settings -> open(Uri.parse("torlanix://settings"))
                is NavType.Content -> open(Uri.parse(contentLink(type.type.name, type.title)))
            }
            is Action.Role -> open(Uri.parse("torlanix://settings/referee"))
            is Action.Dialog -> if (action.type == DialogType.ShareApp) {
                ShareContent.Builder().apply { title = item.title; url = NyConfigV2.webBaseUrl }.build().share(this)
            } else {
                // Any dialog type other than ShareApp shows a QR code of the same base URL.
                showQrCode(this, NyConfigV2.webBaseUrl)
            }
        }
    }

    /**
     * A tag is handled exactly like a suggestion row at position 0, so it is saved to history and
     * opens the results screen.
     */
    override fun onTagClick(tag: String) = onItemClick(SearchSuggestItem(tag), 0)

    override fun onItemClick(searchItem: SearchItem<out Any>, position: Int) {
        // Only items that carry a String return a keyword. Uri.encode escapes it, so red shoe
        // becomes keyword=red%20shoe.
        searchPage.onItemClick(searchItem)?.let { open(Uri.parse("torlanix://search/result?keyword=" + Uri.encode(it))) }
    }

    private fun Bundle.putLanguages(key: String) {
        val languages = ContentTypeLabels.Helper.shopSetting.languages
        // An empty language list adds no key rather than an empty array.
        if (languages.isNotEmpty()) putStringArrayList(key, ArrayList(languages))
    }

    companion object {
        /** The link's path ("coupon/list"), handed to a routed activity. */
        const val EXTRA_PATH = "com.torlanix.link.path"

        private fun pathOf(link: Uri): String = listOfNotNull(link.host, link.path?.trim('/')?.ifEmpty { null }).joinToString("/")

        private fun arguments(link: Uri) = Bundle().apply {
            // getQueryParameter returns the first decoded value, so a repeated name keeps only its
            // first value.
            link.queryParameterNames.forEach { putString(it, link.getQueryParameter(it)) }
        }
    }
}
