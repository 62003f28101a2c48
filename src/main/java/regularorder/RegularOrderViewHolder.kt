package regularorder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * Regular-order row; its help button opens the regular-order instructions.
 */
class RegularOrderViewHolder(itemView: View, helpButton: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context get() = itemView.context

    init {
        helpButton.setOnClickListener(ClickDispatcher(this))
    }
}
