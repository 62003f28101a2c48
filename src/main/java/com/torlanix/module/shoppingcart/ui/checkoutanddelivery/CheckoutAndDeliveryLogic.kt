/*
 * Holds the checkout state for a CheckoutScreen and runs payment as an RxJava pipeline.
 * onShoppingCartLoaded stores a loaded cart in both the repository's ShoppingCartSource and the
 * local CartState, then asks the screen to draw it. startPayment builds a Flowable from
 * SwitchDelegate, passes it through two PayStepFunction stages with indexes 0 and 1, and ends at
 * PayStepConsumer; any error stops loading and shows the throwable. Every subscription made here
 * goes into the repository's CompositeDisposable, which dispose clears. DataManager holds the
 * network statistics call and the installed-app check.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dispatch.SwitchDelegate
import com.torlanix.data.model.shoppingcart.v4.ShoppingCart
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.handleResponse
import config.ContentTypeLabels
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import shoppingcart.checkout.listeners.CheckoutScreen
import shoppingcart.checkout.listeners.PayStepConsumer
import shoppingcart.checkout.listeners.PayStepFunction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import statistics.StatisticsTracker

/**
 * Drives checkout for screen: keeps the cart being checked out and runs the payment steps (payment
 * app check, overweight check, PX Pay Plus check) before payment starts.
 */
class CheckoutAndDeliveryLogic internal constructor(
    context: Context,
    internal val screen: CheckoutScreen,
    val repository: CheckoutRepository = CheckoutRepository(),
) {

    /**
     * The pipeline casts its last items to this type; an item of any other type raises
     * ClassCastException, which reaches the error consumer.
     */
    enum class CheckoutStep {
        Resume,
        PaymentAppNotInstalled,
        PaymentUrl,
    }

    /** The chosen payment's value, and the app (package name or URL scheme) that pays, if any. */
    class CheckoutInfo(val value: String?, val packageName: String?, val scheme: String?)

    /**
     * Mutable holder whose cart data stays null until onShoppingCartLoaded receives a cart.
     */
    class CartState {
        var shoppingCartData: ShoppingCartData? = null
    }

    class DataManager(private val context: Context) {

        /**
         * Retrofit resolves this relative path against the base URL of ShopApi.api.
         */
        private interface StatisticsApi {
            @GET("api/shoppingcart/statistics")
            fun getStatistics(@Query("shopId") shopId: Int, @Query("type") type: String): Call<Statistics>
        }

        private class Statistics(val value: String? = null)

        /**
         * Lazy, so the Retrofit proxy is only created on the first fetchStatistics call.
         */
        private val statisticsApi: StatisticsApi by lazy { ShopApi.api.create(StatisticsApi::class.java) }

        /** Asks the server for the payment statistics of type; the answer or the failure goes to callback. */
        fun fetchStatistics(type: StatisticsTypeDef, callback: StatisticsTracker.StatisticsCallback) {
            // enqueue is asynchronous, so fetchStatistics returns at once and only the callback
            // sees the result; the shop id comes from ContentTypeLabels.Helper.
            statisticsApi.getStatistics(ContentTypeLabels.Helper.getShopId(), type.value).enqueue(object : Callback<Statistics> {
                override fun onResponse(call: Call<Statistics>, response: Response<Statistics>) {
                    // runCatching turns anything handleResponse throws into an onError call; a
                    // successful body with a null value is reported as an empty string.
                    val result = runCatching { handleResponse(response) }
                    result.onSuccess { callback.onStatistics(type, it.value ?: "") }
                    result.onFailure { callback.onError(it) }
                }

                // Transport failures, such as having no connection, bypass handleResponse and go
                // straight to onError.
                override fun onFailure(call: Call<Statistics>, t: Throwable) {
                    callback.onError(t)
                }
            })
        }

        fun isPaymentAppInstalled(packageName: String?, scheme: String?): Boolean {
            val packageManager = context.packageManager
            if (!packageName.isNullOrEmpty() && packageManager.getLaunchIntentForPackage(packageName) != null) return true
            return !scheme.isNullOrEmpty() &&
                Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://")).resolveActivity(packageManager) != null
        }
    }

    private val cartState = CartState()

    /**
     * The application context is kept, so DataManager does not hold on to the screen's context.
     */
    val dataManager = DataManager(context.applicationContext)

    fun cartState(): CartState = cartState

    fun onShoppingCartLoaded(cart: ShoppingCart) {
        // The repository copy is updated even when cart.data is null.
        repository.shoppingCartSource.setCurrentShoppingCart(cart)
        cartState.shoppingCartData = cart.data
        // With null data the stored state becomes null, but the screen keeps showing the previous
        // cart.
        cart.data?.let { screen.showShoppingCart(it) }
    }

    /** Runs the payment steps for the chosen payment; the last step opens payment or shows why not. */
    fun startPayment(typeDisplayName: String, checkoutInfo: CheckoutInfo?, statisticsType: StatisticsTypeDef) {
        // The subscription joins the shared disposables, so dispose or the screen's own clear
        // cancels a payment that is still running.
        repository.actionHandler.disposables.add(
            Flowable.create(SwitchDelegate<CheckoutStep>(checkoutInfo, this), BackpressureStrategy.BUFFER)
                .flatMap(PayStepFunction(this, 0))
                .flatMap(PayStepFunction(this, 1))
                .cast(CheckoutStep::class.java)
                .subscribe(
                    PayStepConsumer(this, typeDisplayName, checkoutInfo, statisticsType),
                    Consumer<Throwable> { error ->
                        screen.setLoading(false)
                        // showThrowable falls back to error.toString() when this message is empty.
                        screen.showThrowable(error, error.message ?: "")
                    },
                )
        )
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable, so later subscriptions can
     * still be added to it.
     */
    fun dispose() {
        repository.actionHandler.disposables.clear()
    }
}

/** Where checkout keeps its cart and running requests. */
class CheckoutRepository {

    /**
     * One container for the subscriptions of both the logic and the screen that uses it.
     */
    class ActionHandler {
        val disposables = CompositeDisposable()
    }

    class ShoppingCartSource {
        /**
         * Volatile, so a cart set on one thread is seen by reads on another.
         */
        @Volatile
        private var current: ShoppingCart? = null

        fun currentShoppingCart(): ShoppingCart? = current

        fun setCurrentShoppingCart(cart: ShoppingCart?) {
            current = cart
        }
    }

    val actionHandler = ActionHandler()

    val shoppingCartSource = ShoppingCartSource()
}
