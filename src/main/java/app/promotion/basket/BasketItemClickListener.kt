package app.promotion.basket

import android.view.View
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage

/** Basket row buttons: kind 0 takes one less (not below 1), 1 takes one more (up to maxQty), 2 deletes the row. */
class BasketItemClickListener(
    private val holder: PromotionBasketViewHolder,
    private val salePage: PromotionEngineCalculateSalePage,
    private val kind: Int,
) : View.OnClickListener {

    constructor(salePage: PromotionEngineCalculateSalePage, holder: PromotionBasketViewHolder) : this(holder, salePage, 0)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (salePage.qty > 1) holder.listener.onQtyChanged(salePage, salePage.qty - 1)
            1 -> if (salePage.qty < holder.maxQty) holder.listener.onQtyChanged(salePage, salePage.qty + 1)
            else -> holder.listener.onDelete(salePage)
        }
    }
}
