/*
 * Each row inflates the product card layout, binds its trace item, and then binds the card stored
 * under its salePageId in the fragment's productCardManager. Rows whose card has not arrived yet
 * keep only the item binding.
 */
package com.torlanix.trace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.trace.telremex.TraceItemViewHolder
import app.trace.telremex.TraceProductCardViewHolder
import com.torlanix.productcard.view.ProductCardListView
import t6.TraceItem

/** Rows of the trace list, one product card per traced sale page. */
class TraceListAdapter(
    private val fragment: TraceSalePageFragment,
    private val onItemClick: (item: TraceItem, position: Int) -> Unit,
) : RecyclerView.Adapter<TraceItemViewHolder>() {

    /**
     * Callers change this list directly and must notify the adapter after doing so.
     */
    var items: MutableList<TraceItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraceItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trace_product_card_item, parent, false)
        // Reads viewLifecycleOwner when the row is created, which throws if the fragment has no
        // view.
        return TraceProductCardViewHolder(view, onItemClick, fragment, fragment.viewLifecycleOwner)
    }

    override fun onBindViewHolder(holder: TraceItemViewHolder, position: Int) {
        holder.bindTraceItem(items[position])
        // A null salePageId looks up key 0.
        val card = fragment.productCardManager.productCardMap[items[position].salePageId ?: 0] ?: return
        // !! requires the row layout to contain trace_product_card.
        holder.itemView.findViewById<ProductCardListView>(R.id.trace_product_card)!!.bind(card, true)
    }

    override fun getItemCount(): Int = items.size
}
