package com.torlanix.productcard.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.torlanix.listener.ClickDispatcher

/**
 * Favourite toggle of a product card. The checked state shows as the view's selected state, so a
 * selector drawable draws it.
 */
class ProductCardFavButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var checkedState: Boolean = false
        private set

    var onCheckedChange: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener(ClickDispatcher(this))
    }

    fun setChecked(checked: Boolean) {
        if (checkedState == checked) return
        checkedState = checked
        isSelected = checked
        onCheckedChange?.invoke(checked)
    }
}
