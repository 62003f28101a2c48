package searchholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of every search page row holder. */
abstract class SearchBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
