/*
 * A centered vertical LinearLayout with an image above a text line; callers fill both from
 * resources through setEmptyImage and setTitle.
 */
package com.torlanix.px.telremex

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** An image over a title, shown when a list has nothing. */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        title.gravity = Gravity.CENTER
        // Adding the image first puts it above the title.
        addView(image)
        addView(title)
    }

    fun setEmptyImage(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        title.setText(resId)
    }
}
