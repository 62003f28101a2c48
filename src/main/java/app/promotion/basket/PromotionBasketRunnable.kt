/*
 * Changes a PromotionBasketLayout when run. kind 1 hides the basket through hideBasket, and any
 * other kind sets the CloseBasket state.
 */
package app.promotion.basket

import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

class PromotionBasketRunnable(private val basketLayout: PromotionBasketLayout, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0, 2 -> basketLayout.setState(PromotionBasketLayout.State.CloseBasket)
            1 -> PromotionBasketLayout.hideBasket(basketLayout)
            else -> basketLayout.setState(PromotionBasketLayout.State.CloseBasket)
        }
    }
}
