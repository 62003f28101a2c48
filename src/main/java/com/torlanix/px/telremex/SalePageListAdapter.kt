package com.torlanix.px.telremex

import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.productcard.ProductCardEntity
import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.productcard.view.ProductCardAdapter
import com.torlanix.productcard.view.ProductCardGridView

/**
 * Sale pages of one category as product cards: the paged list once one is submitted, otherwise
 * [salePageData]'s products.
 */
class SalePageListAdapter(
    private val salePageData: PxSalePageFragment.SalePageData,
) : RecyclerView.Adapter<ProductCardAdapter.Holder>() {

    private var pagedList: PagedList<SalePageShort>? = null

    private val items: List<SalePageShort?>
        get() = pagedList ?: salePageData.products

    fun submitList(list: PagedList<SalePageShort>?) {
        pagedList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductCardAdapter.Holder(ProductCardGridView(parent.context))

    override fun onBindViewHolder(holder: ProductCardAdapter.Holder, position: Int) {
        // A paged list may hold placeholders (null) for pages not loaded yet.
        items[position]?.let { holder.card.bind(ProductCardEntity.fromSalePageShort(it, true)) }
    }

    override fun getItemCount(): Int = items.size
}
