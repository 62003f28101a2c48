/*
 * A horizontally scrolling row of text tabs, one per PxCategory. setup must run first: it stores
 * the categories and title bar, rebuilds the row and selects initialTab without notifying. select
 * makes the chosen tab bold, writes its title into the title bar and hides the subtitle. The
 * listener is called only when notify is true, which tab taps pass; setup passes false.
 */
package com.torlanix.px.telremex

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import databinding.TitleBarBinding

/** A scrolling row of category names; the chosen one is bold and named in the title bar. */
class CategoryTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    /**
     * A fun interface, so a lambda can be passed to setListener.
     */
    fun interface OnCategorySelectedListener {
        fun onCategorySelected(position: Int)
    }

    /**
     * The scroll view's single child; every tab lives in this row.
     */
    private val row = LinearLayout(context).also { addView(it) }
    private var categories: List<PxCategory> = emptyList()
    private var titleBar: TitleBarBinding? = null
    private var listener: OnCategorySelectedListener? = null

    fun setup(data: List<PxCategory>, initialTab: Int, titleBar: TitleBarBinding) {
        categories = data
        this.titleBar = titleBar
        row.removeAllViews()
        // 12dp in pixels, e.g. density 2.0 gives 24px on each side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        data.forEachIndexed { index, category ->
            row.addView(TextView(context).apply {
                text = category.title
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                // Each tab captures its own index; a tap selects it and notifies the listener.
                setOnClickListener { select(index, true) }
            })
        }
        select(initialTab, false)
    }

    fun setListener(listener: OnCategorySelectedListener) {
        this.listener = listener
    }

    fun select(position: Int, notify: Boolean) {
        // Positions outside the list are ignored, e.g. -1, or any position before setup when the
        // list is empty.
        if (position !in categories.indices) return
        // Assumes the row's children are the TextViews added by setup, in category order.
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as TextView).typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        titleBar?.let {
            it.title.text = categories[position].title
            it.subtitle.visibility = View.GONE
        }
        if (notify) listener?.onCategorySelected(position)
    }
}
