package com.torlanix.px.telremex

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.salepage.SalePageShort
import j4.PriceFormatter

/**
 * Sale pages of one category: the paged list once one is submitted, otherwise [salePageData]'s
 * products.
 */
class SalePageListAdapter(
    private val salePageData: PxTelreMexFragment.SalePageData,
) : RecyclerView.Adapter<SalePageListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var pagedList: PagedList<SalePageShort>? = null

    private val items: List<SalePageShort?>
        get() = pagedList ?: salePageData.products

    fun submitList(list: PagedList<SalePageShort>?) {
        pagedList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A paged list may hold placeholders (null) for pages not loaded yet.
        val item = items[position]
        holder.text.text = if (item == null) "" else listOfNotNull(item.Title, item.Price?.let(PriceFormatter::shopPrice)).joinToString("\n")
    }

    override fun getItemCount(): Int = items.size
}
