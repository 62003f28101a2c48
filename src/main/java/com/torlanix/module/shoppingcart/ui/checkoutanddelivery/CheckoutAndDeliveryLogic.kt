package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dispatch.SwitchDelegate
import com.torlanix.data.model.shoppingcart.v4.ShoppingCart
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import shoppingcart.checkout.listeners.CheckoutScreen
import shoppingcart.checkout.listeners.PayStepConsumer
import shoppingcart.checkout.listeners.PayStepFunction

/**
 * Drives checkout for screen: keeps the cart being checked out and runs the payment steps (payment
 * app check, overweight check, PX Pay Plus check) before payment starts.
 */
class CheckoutAndDeliveryLogic internal constructor(
    context: Context,
    internal val screen: CheckoutScreen,
    val repository: CheckoutRepository = CheckoutRepository(),
) {

    enum class CheckoutStep {
        Resume,
        PaymentAppNotInstalled,
        PaymentUrl,
    }

    /** The chosen payment's value, and the app (package name or URL scheme) that pays, if any. */
    class CheckoutInfo(val value: String?, val packageName: String?, val scheme: String?)

    class CartState {
        var shoppingCartData: ShoppingCartData? = null
    }

    class DataManager(private val context: Context) {

        fun isPaymentAppInstalled(packageName: String?, scheme: String?): Boolean {
            val packageManager = context.packageManager
            if (!packageName.isNullOrEmpty() && packageManager.getLaunchIntentForPackage(packageName) != null) return true
            return !scheme.isNullOrEmpty() &&
                Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://")).resolveActivity(packageManager) != null
        }
    }

    private val cartState = CartState()

    val dataManager = DataManager(context.applicationContext)

    fun cartState(): CartState = cartState

    fun onShoppingCartLoaded(cart: ShoppingCart) {
        repository.shoppingCartSource.setCurrentShoppingCart(cart)
        cartState.shoppingCartData = cart.data
        cart.data?.let { screen.showShoppingCart(it) }
    }

    /** Runs the payment steps for the chosen payment; the last step opens payment or shows why not. */
    fun startPayment(typeDisplayName: String, checkoutInfo: CheckoutInfo?, statisticsType: StatisticsTypeDef) {
        repository.actionHandler.disposables.add(
            Flowable.create(SwitchDelegate<CheckoutStep>(checkoutInfo, this), BackpressureStrategy.BUFFER)
                .flatMap(PayStepFunction(this, 0))
                .flatMap(PayStepFunction(this, 1))
                .cast(CheckoutStep::class.java)
                .subscribe(
                    PayStepConsumer(this, typeDisplayName, checkoutInfo, statisticsType),
                    Consumer<Throwable> { error ->
                        screen.setLoading(false)
                        screen.showThrowable(error, error.message ?: "")
                    },
                )
        )
    }

    fun dispose() {
        repository.actionHandler.disposables.clear()
    }
}

/** Where checkout keeps its cart and running requests. */
class CheckoutRepository {

    class ActionHandler {
        val disposables = CompositeDisposable()
    }

    class ShoppingCartSource {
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
