/*
 * Lists PeriodItem entries in a dropdown dialog, inflating a distinct layout for the selected
 * entry. Each row gets its text and a click listener built from the holder and the item. The
 * selection callback is handed to every PeriodViewHolder.
 */
package app.shoppingcart.period

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.detailitem.CountryClickListener
import period.PeriodItem
import shoppingcart.R

class PeriodListAdapter constructor(
        private val periodList: List<PeriodItem>,
        private val onPeriodSelectedListener: (PeriodItem) -> Unit)
    : RecyclerView.Adapter<PeriodViewHolder>() {

    // View type 1 marks the selected period.
    override fun getItemViewType(position: Int): Int {
        // A selected value of true maps to 1 and false maps to 0.
        return periodList[position].selected.takeIf { it }?.run { 1 } ?: 0
    }

    override fun getItemCount(): Int {
        return periodList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        // Any unknown view type falls back to the unselected layout.
        val layoutResId: Int = when (viewType) {
            0 -> R.layout.shoppingcart_dropdown_dialog_list_item_unselected
            1 -> R.layout.shoppingcart_dropdown_dialog_list_item
            else -> R.layout.shoppingcart_dropdown_dialog_list_item_unselected
        }

        val itemView = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)

        return PeriodViewHolder(itemView, onPeriodSelectedListener)
    }

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val periodItem = periodList[position]
        holder.textView.text = periodItem.text
        // A fresh listener on each bind captures the item now at this position, so recycled rows
        // report the correct period.
        holder.itemView.setOnClickListener(CountryClickListener(holder, periodItem))
    }
}
