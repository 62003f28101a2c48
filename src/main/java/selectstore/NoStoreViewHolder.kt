/*
 * Row holder for choosing no store; it keeps the listener in a public field while ClickDispatcher
 * takes its clicks.
 */
package selectstore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * "No store" row: picks no store.
 */
class NoStoreViewHolder(itemView: View, val listener: OnStoreSelectedListener) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(ClickDispatcher(this))
    }
}
