package com.torlanix.productcard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Product card laid out for a list; its own click listener opens the product.
 */
class ProductCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
