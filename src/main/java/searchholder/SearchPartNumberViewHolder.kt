package searchholder

import android.view.View
import android.widget.TextView
import app.R
import search.SearchAdapter
import searchitem.SearchPartNumberItem

/** A part-number suggestion row; a click reports the item and position set at bind time. */
class SearchPartNumberViewHolder(
    itemView: View,
    private val listener: SearchAdapter.SearchItemListener?,
) : SearchBaseViewHolder(itemView), View.OnClickListener {

    val titleView: TextView = itemView.requireViewById(R.id.search_part_number_title)
    lateinit var item: SearchPartNumberItem
    @JvmField
    var position: Int = 0

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        listener?.onItemClick(item, position)
    }
}
