package shoppingcart.checkout.listeners

import app.dialog.action.DialogAction
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Lets checkout go on (Resume) unless the cart is overweight. When it is, the member is told the
 * weight limit; if free gifts cause the excess the member may go on without them.
 */
class OverweightCheck(
    private val overweight: Boolean?,
    private val overWeightLimitDetail: String,
    private val overweightPromotionTitleList: List<String>,
    private val logic: CheckoutAndDeliveryLogic,
) : FlowableOnSubscribe<CheckoutAndDeliveryLogic.CheckoutStep> {

    override fun subscribe(emitter: FlowableEmitter<CheckoutAndDeliveryLogic.CheckoutStep>) {
        if (overweight != true) {
            emitter.onNext(CheckoutAndDeliveryLogic.CheckoutStep.Resume)
            return
        }
        val onInterrupt = {
            logic.screen.setLoading(false)
            emitter.onComplete()
        }
        if (overweightPromotionTitleList.isEmpty()) {
            logic.screen.showResult(DialogAction.InterruptAction(onInterrupt, overWeightLimitDetail))
        } else {
            logic.screen.showResult(
                DialogAction.InterruptNextAction(
                    onInterrupt,
                    { emitter.onNext(CheckoutAndDeliveryLogic.CheckoutStep.Resume) },
                    overWeightLimitDetail,
                    overweightPromotionTitleList,
                )
            )
        }
    }
}
