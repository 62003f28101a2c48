/*
 * Holds a period row whose root view must be a TextView, or the cast throws, along with the
 * selection callback.
 */
package app.shoppingcart.period

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import period.PeriodItem

class PeriodViewHolder(itemView: View, val onPeriodSelectedListener: (PeriodItem) -> Unit) : RecyclerView.ViewHolder(itemView) {
    val textView = itemView as TextView
}
