/*
 * Holds a store row and shows or hides its detail view from the bound item's collapsed flag.
 */
package selectstore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * Store row: the first tap expands its details, the next picks the store.
 */
class StoreViewHolder(
    itemView: View,
    private val detailView: View,
    val listener: OnStoreSelectedListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bind; reading it before the first bind throws.
     */
    lateinit var item: StoreItem
        private set

    init {
        itemView.setOnClickListener(ClickDispatcher(this))
    }

    fun bind(item: StoreItem) {
        this.item = item
        setExpanded(!item.isCollapsed)
    }

    fun setExpanded(expanded: Boolean) {
        // GONE removes the details from the layout, so a collapsed row takes no space for them.
        detailView.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
