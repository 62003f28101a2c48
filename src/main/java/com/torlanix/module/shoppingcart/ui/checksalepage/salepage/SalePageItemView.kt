/*
 * Builds a vertical row of four text views. bind fills them from a SalePageCartItem and stores the
 * mode. The mode picks a tag string from a fixed table, and any other mode hides the tag. Clicks
 * send the item and the mode to the listener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.salepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import cartitem.SalePageCartItem
import j4.PriceFormatter
import telremex.SalePageHandler

/**
 * One sale page row of the cart: title, SKU, quantity and price, with a tag for special kinds
 * (bundle, gift, pre-order, custom made, regular order, partial pickup) chosen by the bind mode.
 */
class SalePageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tagView = TextView(context)
    private val titleView = TextView(context)
    private val skuView = TextView(context)
    private val qtyPriceView = TextView(context)

    /**
     * The mode from the last bind, or 0 before the first one.
     */
    var mode: Int = 0
        private set

    init {
        orientation = VERTICAL
        addView(tagView)
        addView(titleView)
        addView(skuView)
        addView(qtyPriceView)
    }

    fun bind(item: SalePageCartItem, listener: SalePageHandler.Listener?, mode: Int) {
        this.mode = mode
        val salePage = item.salePage
        val tag = tagText(mode)
        // Zero means no tag resource: mode 7 shows the bundle tag, while mode 3 hides the tag
        // view.
        tagView.visibility = if (tag == 0) View.GONE else View.VISIBLE
        if (tag != 0) tagView.setText(tag)
        titleView.text = salePage.title ?: ""
        skuView.text = salePage.skuTitle ?: ""
        // A null or empty SKU title hides its line instead of leaving a blank one.
        skuView.visibility = if (salePage.skuTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Quantity 2 gives "x2  " followed by the formatted price; a null price leaves only the
        // quantity and the spaces.
        qtyPriceView.text = "x${salePage.qty}  ${salePage.price?.let(PriceFormatter::shopPrice).orEmpty()}"
        // The listener is set again on every bind, so a recycled row reports its latest item; with
        // a null listener the click does nothing.
        setOnClickListener { listener?.onSalePageClick(item, mode) }
    }

    private fun tagText(mode: Int): Int = when (mode) {
        5 -> R.string.shoppingcart_salepage_tag_preorder
        6 -> R.string.shoppingcart_salepage_tag_custom_made
        7 -> R.string.shoppingcart_salepage_tag_bundle
        17 -> R.string.shoppingcart_salepage_tag_gift
        20 -> R.string.shoppingcart_salepage_tag_regular_order
        22 -> R.string.shoppingcart_salepage_tag_partial_pickup
        else -> 0
    }
}
