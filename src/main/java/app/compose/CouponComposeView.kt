package app.compose

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.product.card.ProductCardData
import currency.CurrencyConfig
import h4.AppContextProvider
import j4.PriceFormatOptions
import j4.PriceFormatter
import w3.ActionHandler
import w3.TextUtils2

/**
 * The container a product card row draws its coupon cards into: the product's image, title and price.
 */
class CouponComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = ImageView(context).also { it.adjustViewBounds = true; addView(it) }
    private val title = TextView(context).also { addView(it) }
    private val price = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    /** Prices come in the shop's currency and are shown in the member's. */
    fun bind(card: ProductCardData) {
        val currency = AppContextProvider.getCurrencyInfo(CurrencyConfig(context).getCurrencyCode())
        title.text = card.title
        price.text = PriceFormatter(PriceFormatOptions(currency), card.price.multiply(currency.rate), currency.decimalPlaces).toString()
        ActionHandler.with(context).load(TextUtils2.formatImageUrl(card.imgUrl), image)
    }
}
