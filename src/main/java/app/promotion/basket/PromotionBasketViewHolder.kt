/*
 * Holds the views of one promotion basket row, found once when the holder is built, with the
 * basket listener and the row's quantity cap. BasketItemClickListener reads listener and maxQty
 * from here to change the quantity or delete the row. maxQty is 0 until set, and at 0 plus never
 * raises the quantity.
 */
package app.promotion.basket

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import promotion.R

class PromotionBasketViewHolder(itemView: View, val listener: PromotionBasketLayout.Listener) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every lookup runs at construction, and an id missing from the row layout throws there, since
     * the non-null types reject null.
     */
    val salePageImage: ImageView = itemView.findViewById(R.id.promotion_basket_item_image)
    val priceText: TextView = itemView.findViewById(R.id.promotion_basket_item_price)
    val titleText: TextView = itemView.findViewById(R.id.promotion_basket_item_title)
    val qtyText: TextView = itemView.findViewById(R.id.promotion_basket_item_qty)
    val skuText: TextView = itemView.findViewById(R.id.promotion_basket_item_sku)
    /**
     * Plus, minus and delete are plain views that only need click listeners.
     */
    val plusButton: View = itemView.findViewById(R.id.promotion_basket_item_plus)
    val minusButton: View = itemView.findViewById(R.id.promotion_basket_item_minus)
    val deleteButton: View = itemView.findViewById(R.id.promotion_basket_item_delete)
    val groupTitleText: TextView = itemView.findViewById(R.id.promotion_basket_item_group_title)
    val groupTitleIcon: ImageView = itemView.findViewById(R.id.promotion_basket_item_group_icon)
    val groupColorBar: View = itemView.findViewById(R.id.promotion_basket_item_group_color_bar)

    /** The most of this sale page the member may take. */
    var maxQty: Int = 0
}
