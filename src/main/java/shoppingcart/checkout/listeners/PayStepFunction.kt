/*
 * RxJava flatMap stage whose behaviour depends on kind. Kind 0 runs an overweight check on Resume
 * and passes other steps through. Kind 1 passes PaymentAppNotInstalled through; for any other step
 * it turns loading on, fetches the shop's upgrade status and maps it through a kind 2 instance.
 * Kind 2 turns that status into Resume when the upgrade flag is true, or into
 * PaymentAppNotInstalled otherwise. Input is cast without checks, so kinds 0 and 1 expect a
 * CheckoutStep and kind 2 expects a PXPayPlusUpgradeStatus.
 */
package shoppingcart.checkout.listeners

import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.data.model.px.PXPayPlusUpgradeStatus
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic
import config.ContentTypeLabels
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.math.BigDecimal
import util.SchedulerTransformer

internal class PayStepFunction(private val logic: CheckoutAndDeliveryLogic, private val kind: Int) : Function<Any, Flowable<out Any>> {
    override fun apply(switchStep: Any): Flowable<out Any> {
        return when (kind) {
            0 -> {
                when (switchStep as CheckoutAndDeliveryLogic.CheckoutStep) {
                    CheckoutAndDeliveryLogic.CheckoutStep.Resume -> {
                        val overweight = logic.cartState().shoppingCartData?.overweight
                        // Flattens every free-gift promotion's gift titles into one list, which is
                        // empty when the cart data or the promotion list is null.
                        val overweightPromotionTitleList = logic.cartState().shoppingCartData?.freeGiftPromotionList?.flatMap { promotion ->
                            promotion.freeGiftList.map { it.title }
                        } ?: emptyList()
                        // The selected delivery type's weightLimit is divided by 1000, e.g. 5000
                        // gives "5" and 2500 gives "2.5". The result is "" when there is no
                        // selected type or limit.
                        val overWeightLimitDetail = logic.cartState().shoppingCartData?.selectedCheckoutShippingTypeGroup?.deliveryTypeList?.find { it.isSelected }?.weightLimit?.divide(BigDecimal(1000))?.toString()
                                ?: ""

                        // BUFFER keeps the emitter's items until downstream asks for them.
                        Flowable.create(OverweightCheck(overweight, overWeightLimitDetail, overweightPromotionTitleList, logic), BackpressureStrategy.BUFFER)
                    }
                    else -> Flowable.just(switchStep)
                }
            }
            1 -> {
                when (switchStep as CheckoutAndDeliveryLogic.CheckoutStep) {
                    CheckoutAndDeliveryLogic.CheckoutStep.PaymentAppNotInstalled -> Flowable.just(switchStep)
                    else -> {
                        logic.screen.setLoading(true)
                        TorlaNixApiClientV2.webApiService()
                                .getPxPayPlusUpgradeStatus(ContentTypeLabels.Helper.getShopId())
                                .compose(SchedulerTransformer())
                                .flatMap(PayStepFunction(logic, 2))
                    }
                }
            }
            else -> {
                val upgradeStatus = (switchStep as PXPayPlusUpgradeStatus).data
                // A null data object or a flag that is false or null counts as not upgraded.
                if (upgradeStatus?.isUpgradeToPXPayPlus == true) {
                    Flowable.just(CheckoutAndDeliveryLogic.CheckoutStep.Resume)
                } else {
                    // Loading that kind 1 turned on is turned off only on this branch; the Resume
                    // branch leaves it as is.
                    logic.screen.setLoading(false)
                    Flowable.just(CheckoutAndDeliveryLogic.CheckoutStep.PaymentAppNotInstalled)
                }
            }
        }
    }
}
