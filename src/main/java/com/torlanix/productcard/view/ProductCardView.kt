/*
 * Lays out a product card in code (image, title, price, tags, a status mark and a favourite
 * button) in the orientation a subclass passes, and fills it from a ProductCardEntity in bind. A
 * tap on the card itself opens the product page through a deep link built from the last bound
 * salePageId. Once bound, the favourite button sends each user toggle to the web API in the view
 * tree's lifecycle scope.
 */
package com.torlanix.productcard.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import app.productcard.ProductCardEntity
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.retrofit.unwrapBody
import config.NyConfigV2
import j4.PriceFormatter
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navigation.UrlNavigator
import pointpay.PointPriceFormatter
import ui.ThemeManager
import ui.span.RoundedTagSpan
import ui.span.appendWithSpans
import w3.ActionHandler

/** A product card bound from a ProductCardEntity. A tap on [content] clicks the card, whose own listener opens the product. */
abstract class ProductCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, orientation: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    protected val content = LinearLayout(context)
    private val image = ImageView(context)
    private val title = TextView(context)
    private val price = TextView(context)
    private val tags = TextView(context)
    private val mark = TextView(context)
    private val favButton = ProductCardFavButton(context)
    /**
     * 0 until the first bind, so a tap before binding opens id 0.
     */
    private var salePageId = 0

    init {
        // 96 dp in pixels: at density 2.0 this is 192, and the favourite button gets a quarter of
        // it, 48.
        val size = (96 * resources.displayMetrics.density).toInt()
        content.orientation = orientation
        content.addView(image, size, size)
        content.addView(LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            listOf(title, price, tags, mark).forEach(::addView)
            addView(favButton, size / 4, size / 4)
        })
        favButton.id = R.id.product_card_fav
        favButton.setImageResource(R.drawable.product_card_fav)
        addView(content)
        setOnClickListener { openProduct(context, salePageId) }
    }

    fun bind(card: ProductCardEntity, isFavorite: Boolean = false) {
        salePageId = card.salePageId
        ActionHandler.from(context).loadImage(card.singlePicUrl, image)
        title.text = card.title
        price.text = if (card.priceDisplayType == PriceDisplayType.PointPay) {
            PointPriceFormatter(context).format(card.price, null, card.pairsPrice, card.pairsPoint).text
        } else {
            PriceFormatter.shopPrice(card.price)
        }
        val tagColor = ThemeManager.getInstance().getLabelColor(Color.GRAY)
        tags.text = SpannableStringBuilder().apply {
            card.displayTags.flatMap { it.tags }.forEach { appendWithSpans(it, RoundedTagSpan(Paint.Style.FILL, Color.WHITE, tagColor, tags.textSize, 8, 8)).append(' ') }
        }
        // Counts as coming soon only while the selling start is still in the future; once it has
        // passed, the mark is hidden unless the product is sold out.
        val comingSoon = card.isComingSoon && card.sellingStartDateTime.millis > System.currentTimeMillis()
        mark.apply {
            visibility = if (card.isSoldOut || comingSoon) VISIBLE else GONE
            // Sold-out text wins when both apply; the text is set even when the mark is hidden.
            setText(if (card.isSoldOut) R.string.product_card_sold_out else R.string.product_card_coming_soon)
        }
        favButton.apply {
            visibility = if (card.isFavButtonVisible) VISIBLE else GONE
            // Cleared before setChecked, which calls onCheckedChange on any change, so rebinding a
            // reused view does not send a favourite request.
            onCheckedChange = null
            setChecked(isFavorite)
            // Captures this card's id; with no lifecycle owner in the view tree no request is
            // made, and a failed request is only logged.
            onCheckedChange = { favorite ->
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    runCatching { WebApiClient.webApiService.setFavorite(NyConfigV2.shopId, card.salePageId, favorite).unwrapBody() }.onFailure(ErrorLogger::log)
                }
            }
        }
    }

    companion object {
        /**
         * Builds the product deep link from the id and passes "productcard" along with it to the
         * navigator.
         */
        fun openProduct(context: Context, salePageId: Int) = UrlNavigator(context).navigate("torlanix://product?id=$salePageId", "productcard")
    }
}
