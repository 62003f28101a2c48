/*
 * Consumes a CheckoutStep and drives the screen. Resume reports the chosen payment's display name
 * and value, and a null step does nothing. PaymentAppNotInstalled turns loading on and starts a
 * pay-process request whose result PayProcessObserver handles. Any other step shows the payment
 * URL for statisticsType.
 */
package shoppingcart.checkout.listeners

import api.ApiHolder
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic
import io.reactivex.functions.Consumer
import util.SchedulerTransformer

internal class PayStepConsumer internal constructor(private val checkoutAndDelivery: CheckoutAndDeliveryLogic, private val typeDisplayName: String, private val paymentInfo: CheckoutAndDeliveryLogic.CheckoutInfo?, private val statisticsType: StatisticsTypeDef) : Consumer<CheckoutAndDeliveryLogic.CheckoutStep> {

    override fun accept(paymentStep: CheckoutAndDeliveryLogic.CheckoutStep?) {
        when (paymentStep) {
            CheckoutAndDeliveryLogic.CheckoutStep.Resume -> {
                // When paymentInfo or its value is null, "" is sent.
                checkoutAndDelivery.screen.onPaymentSelected(typeDisplayName, paymentInfo?.value ?: "")
            }
            CheckoutAndDeliveryLogic.CheckoutStep.PaymentAppNotInstalled -> {
                checkoutAndDelivery.screen.setLoading(true)
                // Requires a loaded cart, since currentShoppingCart()!! throws when it returns
                // null. The disposable goes into the action handler's disposables.
                checkoutAndDelivery.repository.actionHandler.disposables.add(
                        ApiHolder.shoppingCartService()
                                .requestPayProcess(checkoutAndDelivery.repository.shoppingCartSource.currentShoppingCart()!!)
                                .compose(SchedulerTransformer())
                                .subscribeWith(PayProcessObserver(checkoutAndDelivery))
                )
            }
            null -> {}
            else -> {
                checkoutAndDelivery.screen.showPaymentUrl(statisticsType.value)
            }
        }
    }
}
