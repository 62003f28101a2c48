package cartview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * Shopping-cart row whose tap runs the row's action.
 */
class CartActionViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onActionClick()
    }

    init {
        itemView.setOnClickListener(ClickDispatcher(this))
    }
}
