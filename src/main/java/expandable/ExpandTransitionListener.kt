package expandable

import android.transition.Transition

/**
 * Keeps the row from taking taps while it expands, so a double tap can't collapse it half way.
 */
class ExpandTransitionListener(private val holder: ExpandableViewHolder) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        holder.header.isEnabled = false
    }

    override fun onTransitionEnd(transition: Transition) {
        holder.header.isEnabled = true
    }

    override fun onTransitionCancel(transition: Transition) {
        holder.header.isEnabled = true
    }

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
