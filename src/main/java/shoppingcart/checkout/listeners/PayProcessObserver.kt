/*
 * Handles each pay-process reply. Loading is switched off first on every path. A non-empty payment
 * URL then triggers a redirect; otherwise the server's message is shown, or empty text if it has
 * none. Errors are passed to the screen with their message.
 */
package shoppingcart.checkout.listeners

import api.ApiHolder
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic
import io.reactivex.subscribers.DisposableSubscriber

/** Sends the member to the payment page the server answers with, or shows why payment cannot start. */
internal class PayProcessObserver(private val logic: CheckoutAndDeliveryLogic) : DisposableSubscriber<ApiHolder.PayProcessResponse>() {

    override fun onNext(response: ApiHolder.PayProcessResponse) {
        logic.screen.setLoading(false)
        val paymentUrl = response.paymentUrl
        if (!paymentUrl.isNullOrEmpty()) {
            logic.screen.showRedirect(paymentUrl)
        } else {
            logic.screen.showMessage(response.message ?: "")
        }
    }

    override fun onError(error: Throwable) {
        logic.screen.setLoading(false)
        logic.screen.showThrowable(error, error.message ?: "")
    }

    /**
     * Completion needs no action, because onNext and onError handle every outcome.
     */
    override fun onComplete() {}
}
