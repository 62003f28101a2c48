/*
 * Scales the view up by 15% and back on both axes over 300 ms whenever playAnimation runs. The
 * animator is built in onAttachedToWindow and then cancelled and dropped in onDetachedFromWindow,
 * so a call while the view is detached does nothing.
 */
package pxwidget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torlanix.listener.ClickDispatcher

/**
 * PX widget that pulses once when tapped. The animation exists only while the view is attached.
 */
class PxAnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only the attach and detach callbacks assign this; other code can read it but not replace it.
     */
    var animator: Animator? = null
        private set

    init {
        setOnClickListener(ClickDispatcher(this))
    }

    fun playAnimation() {
        animator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SCALE_X and SCALE_Y are View's own properties, and each keyframe list starts and ends at
        // 1f.
        animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, PULSE_SCALE, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, PULSE_SCALE, 1f)
        ).setDuration(PULSE_DURATION_MS)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PULSE_SCALE = 1.15f
        const val PULSE_DURATION_MS = 300L
    }
}
