package expandable

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

class ExpandState(var isExpanded: Boolean = false)

/**
 * Row with a header (tapped to toggle), an arrow and a content part shown only when expanded.
 */
class ExpandableViewHolder(
    itemView: ViewGroup,
    val header: View,
    private val arrow: View,
    val content: View
) : RecyclerView.ViewHolder(itemView) {

    var expandState: ExpandState? = null
        private set

    init {
        header.setOnClickListener(ClickDispatcher(this))
    }

    fun bind(state: ExpandState) {
        expandState = state
        content.visibility = if (state.isExpanded) View.VISIBLE else View.GONE
        arrow.rotation = if (state.isExpanded) 180f else 0f
    }

    fun collapse() {
        expandState?.isExpanded = false
        rotateArrow(0f)
        TransitionManager.beginDelayedTransition(itemView as ViewGroup)
        content.visibility = View.GONE
    }

    fun rotateArrow(degrees: Float) {
        arrow.animate().rotation(degrees).setDuration(ARROW_DURATION_MS).start()
    }

    /**
     * The list holding this row, so that running list transitions can be ended without ending
     * the row's own one.
     */
    fun transitionRoot(): ViewGroup = itemView.parent as? ViewGroup ?: itemView as ViewGroup

    private companion object {
        const val ARROW_DURATION_MS = 100L
    }
}
