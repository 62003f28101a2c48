package com.torlanix.productcard.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productcard.ProductCardEntity

/** Product cards in a grid. */
class ProductCardAdapter : RecyclerView.Adapter<ProductCardAdapter.Holder>() {

    var cards: List<ProductCardEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val card: ProductCardGridView) : RecyclerView.ViewHolder(card)

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ProductCardGridView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.card.bind(cards[position])
}
