/*
 * Row holder that hands its taps to a ClickDispatcher built around the holder. It carries the
 * Listener to be told of item clicks.
 */
package itemview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

class ItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClick()
    }

    init {
        itemView.setOnClickListener(ClickDispatcher(this))
    }
}
