/*
 * Row holder that, when created, sets a ClickDispatcher built from itself as the see-all button's
 * click listener and exposes its Listener.
 */
package tagview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * Row of tags with a "see all" button.
 */
class TagListViewHolder(itemView: View, seeAllButton: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSeeAllTagClick()
    }

    init {
        seeAllButton.setOnClickListener(ClickDispatcher(this))
    }
}
