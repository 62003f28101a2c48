/*
 * Function object that shows the holder's content part when invoked.
 */
package expandable

import android.view.View

/**
 * Shows the row's content.
 */
class ExpandAction(private val holder: ExpandableViewHolder) : () -> Unit {
    override fun invoke() {
        holder.content.visibility = View.VISIBLE
    }
}
