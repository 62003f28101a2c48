/*
 * Base holder for list rows that draw one TraceItem; subclasses implement bindTraceItem.
 */
package app.trace.telremex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import t6.TraceItem

abstract class TraceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindTraceItem(item: TraceItem)
}
