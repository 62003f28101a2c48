/*
 * Binds a list of product cards to grid card views, and can build a two-column RecyclerView for
 * itself that calls back when scrolled to the bottom.
 */
package com.torlanix.productcard.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productcard.ProductCardEntity

class ProductCardAdapter : RecyclerView.Adapter<ProductCardAdapter.Holder>() {

    /**
     * Each assignment redraws the whole list.
     */
    var cards: List<ProductCardEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val card: ProductCardGridView) : RecyclerView.ViewHolder(card)

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ProductCardGridView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.card.bind(cards[position])

    fun grid(context: Context, onEnd: () -> Unit) = RecyclerView(context).also {
        it.layoutManager = GridLayoutManager(context, 2)
        it.adapter = this
        it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // True whenever a scroll event arrives with no room left below, so onEnd can fire
                // several times while the list stays at its end.
                if (!recyclerView.canScrollVertically(1)) onEnd()
            }
        })
    }
}
