package promotionitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * Promotion row; its info button explains that the promotion excludes others.
 */
class PromotionItemViewHolder(itemView: View, infoButton: View) : RecyclerView.ViewHolder(itemView) {
    init {
        infoButton.setOnClickListener(ClickDispatcher(this))
    }
}
