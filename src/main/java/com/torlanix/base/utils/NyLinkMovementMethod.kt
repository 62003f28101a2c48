package com.torlanix.base.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/** Link movement that first offers each clicked URL to listener. */
class NyLinkMovementMethod(private val listener: LinkListener) : LinkMovementMethod() {

    interface LinkListener {
        /** True when the click on url is handled here; false lets the link open as usual. */
        fun onLinkClicked(url: String): Boolean = false
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            if (layout != null) {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (link != null && listener.onLinkClicked(link.url)) return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
