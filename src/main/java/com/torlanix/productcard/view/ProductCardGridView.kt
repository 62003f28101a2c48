package com.torlanix.productcard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torlanix.listener.ClickDispatcher

/**
 * Product card laid out for a grid; its own click listener opens the product.
 */
class ProductCardGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductCardView(context, attrs, defStyleAttr, LinearLayout.VERTICAL) {

    init {
        content.setOnClickListener(ClickDispatcher(this))
    }
}
