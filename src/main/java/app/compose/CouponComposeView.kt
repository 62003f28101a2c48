/*
 * Hosts one ProductCardListView, created and added with this frame, and binds a product card and
 * its click to it.
 */
package app.compose

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.product.card.ProductCardData
import app.productcard.ProductCardEntity
import com.torlanix.productcard.view.ProductCardListView
import productcardmodel.ProductCardAttribute

/**
 * The container a product card row draws its coupon cards into.
 */
class CouponComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val card = ProductCardListView(context).also { addView(it) }

    fun bind(data: ProductCardData, onClick: OnClickListener) {
        // Cards in this container always hide the favourite button.
        card.bind(ProductCardEntity.fromProductCardData(data, ProductCardAttribute(isFavButtonVisible = false)))
        // The listener goes on the inner card, which covers the frame.
        card.setOnClickListener(onClick)
    }
}
