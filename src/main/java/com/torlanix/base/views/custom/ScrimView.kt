package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ui.span.ScrimTapListener

/** A dimming layer over content; a single tap on it counts as its click (e.g. to close a panel). */
class ScrimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val gestureDetector = GestureDetector(context, ScrimTapListener(this))

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
