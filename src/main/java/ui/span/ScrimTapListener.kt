/*
 * Turns a single tap recognised by a GestureDetector into a click on the given ScrimView.
 * Returning true from the down, scroll and fling callbacks marks those events as consumed.
 */
package ui.span

import android.view.GestureDetector
import android.view.MotionEvent
import com.torlanix.base.views.custom.ScrimView

class ScrimTapListener(val scrim: ScrimView): GestureDetector.OnGestureListener {
    override fun onShowPress(e: MotionEvent) { }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = true

    override fun onDown(e: MotionEvent) = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        scrim.callOnClick()
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

}
