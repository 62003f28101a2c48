/*
 * Builds the bar from two child views added in init: an icon button pinned to the start edge and
 * vertically centred, and a single-line title centred in the bar. The button stays hidden until
 * setLeftButton gives it an icon, a tint and a click action. The title's text and colour are set
 * on their own.
 */
package com.garravio.sdk.wallet.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A toolbar with a tintable button on the left and a centred title.
 */
class SimpleToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val leftButton = ImageButton(context).apply {
        background = null
        visibility = GONE
    }

    val titleView = TextView(context).apply {
        textSize = 17f
        maxLines = 1
    }

    init {
        // The button is a 48 dp square turned into pixels; at density 2.0 that is 96 px, and toInt
        // drops any fraction.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(leftButton, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLeftButton(@DrawableRes icon: Int, @ColorInt tint: Int, onClick: () -> Unit) {
        leftButton.setImageResource(icon)
        leftButton.imageTintList = ColorStateList.valueOf(tint)
        leftButton.setOnClickListener { onClick() }
        leftButton.visibility = VISIBLE
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }
}
