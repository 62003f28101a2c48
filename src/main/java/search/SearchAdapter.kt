/*
 * Shows the search page's mixed rows in a RecyclerView. getItemViewType asks each item for its
 * code, onCreateViewHolder maps codes 0 to 7 to a layout and holder class, and onBindViewHolder
 * picks a branch by holder class and casts the item at that position to the matching item class.
 * SearchPageObserver replaces items directly and then dispatches a DiffUtil result built with
 * SearchDiffCallback. Holders take the listener when they are created, so setting it later reaches
 * only holders made after that.
 */
package search

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torlanix.ui.StackLayout

import app.search.holder.SearchHeaderViewHolder
import app.search.holder.SearchHistoryViewHolder
import app.search.holder.SearchHotSuggestViewHolder
import app.search.holder.SearchItemViewHolder
import app.search.holder.SearchMoreViewHolder
import searchholder.SearchPartNumberHistoryViewHolder
import searchholder.SearchPartNumberViewHolder
import app.search.holder.SearchSuggestViewHolder
import searchholder.SearchBaseViewHolder

import searchitem.SearchHeaderItem
import searchitem.SearchHistoryClearItem
import searchitem.SearchHistoryItem
import searchitem.SearchHotSuggestItem
import searchitem.SearchItem
import searchitem.SearchMoreItem
import searchitem.SearchPartNumberHistoryItem
import searchitem.SearchPartNumberItem
import searchitem.SearchSuggestItem

import app.AppContextHolder
import app.R
import theme.ThemeColorHelper

@StabilityInferred(parameters = 0)
class SearchAdapter : RecyclerView.Adapter<SearchBaseViewHolder>() {

    interface SearchItemListener {
        fun onTagClick(tag: String)
        fun onItemClick(searchItem: SearchItem<out Any>, position: Int)
    }

    /**
     * Read only in onCreateViewHolder, so holders made while this is null keep no listener.
     */
    var listener: SearchItemListener? = null
    /**
     * A public mutable list: whoever changes it must also notify the adapter.
     */
    val items: MutableList<SearchItem<out Any>> = mutableListOf()

    override fun onBindViewHolder(holder: SearchBaseViewHolder, position: Int) {
        // Each branch assumes the view type and the item class agree; if they do not, the cast
        // throws ClassCastException.
        when (holder) {
            is SearchHeaderViewHolder -> {
                val item = items[position] as SearchHeaderItem
                when (item.data) {
                    // Any other value leaves whatever a recycled holder last showed.
                    SearchHeaderItem.HISTORY -> {
                        holder.titleView.setBackgroundResource(R.color.white)
                        holder.titleView.text = holder.itemView.context.getString(R.string.search_history)
                    }
                    SearchHeaderItem.POPULAR -> {
                        holder.titleView.setBackgroundColor(Color.parseColor("#f9f9f9"))
                        holder.titleView.text = holder.itemView.context.getString(R.string.popular_keywords)
                    }
                    else -> Unit
                }
            }
            is SearchItemViewHolder -> {
                // This holder comes from view type 5, the history-clear row.
                holder.item = items[position] as SearchHistoryClearItem
                holder.position = position
            }
            is SearchHistoryViewHolder -> {
                val item = items[position] as SearchHistoryItem
                holder.item = item
                holder.position = position
                holder.titleView.text = item.keyword
            }
            is SearchHotSuggestViewHolder -> {
                val item = items[position] as SearchHotSuggestItem
                // A recycled holder still holds the last item's tags, so they are removed before
                // new ones are added.
                holder.layout.removeAllViews()
                val context = AppContextHolder.context
                // One params object is shared by every tag.
                val layoutParams = StackLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The theme color is read once per bind and applied to every tag.
                val textcolor = ThemeColorHelper.getInstance().getThemeColor()
                for (keyword in item.keywords) {
                    val textview = TextView(context)
                    textview.text = keyword
                    textview.layoutParams = layoutParams
                    textview.setBackgroundResource(R.drawable.search_hot_suggest_tag)
                    textview.setTextColor(textcolor)
                    textview.textSize = 13f
                    // The holder handles clicks on every tag it shows.
                    textview.setOnClickListener(holder)
                    textview.setSingleLine()
                    textview.ellipsize = TextUtils.TruncateAt.END
                    holder.layout.addView(textview)
                }
            }
            is SearchMoreViewHolder -> {
                holder.item = items[position] as SearchMoreItem
                holder.position = position
                // Called after item and position are assigned.
                holder.updateToggleText()
            }
            is SearchPartNumberViewHolder -> {
                val item = items[position] as SearchPartNumberItem
                holder.item = item
                holder.position = position
                holder.titleView.text = item.keyword
            }
            is SearchPartNumberHistoryViewHolder -> {
                val item = items[position] as SearchPartNumberHistoryItem
                holder.item = item
                holder.position = position
                holder.titleView.text = item.keyword
            }
            is SearchSuggestViewHolder -> {
                val item = items[position] as SearchSuggestItem
                holder.item = item
                holder.position = position
                holder.titleView.text = item.keyword
            }
            else -> Unit
        }
    }

    /**
     * The code must be one that onCreateViewHolder handles; any other code gets a suggest holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBaseViewHolder {
        return when (viewType) {
            0 -> SearchHeaderViewHolder(inflateView(parent, R.layout.search_viewholder_header))
            1 -> SearchHistoryViewHolder(inflateView(parent, R.layout.search_viewholder_history), listener)
            2 -> SearchHotSuggestViewHolder(
                inflateView(parent, R.layout.search_viewholder_hotsuggest),
                listener
            )
            3 -> SearchMoreViewHolder(inflateView(parent, R.layout.search_viewholder_more), listener)
            4 -> SearchSuggestViewHolder(inflateView(parent, R.layout.search_viewholder_suggest), listener)
            5 -> SearchItemViewHolder(inflateView(parent, R.layout.search_viewholder_historyclear), listener)
            6 -> SearchPartNumberViewHolder(inflateView(parent, R.layout.search_viewholder_part_number), listener)
            7 -> SearchPartNumberHistoryViewHolder(inflateView(parent, R.layout.search_viewholder_part_number_history), listener)
            else -> SearchSuggestViewHolder(inflateView(parent, R.layout.search_viewholder_suggest), listener)
        }
    }

    override fun getItemCount() = items.size

    fun inflateView(parent: ViewGroup, layoutId: Int): View {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies the layout params.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /**
     * Inner, so callers make it through an adapter instance; note that the new list comes first
     * and the old one second.
     */
    inner class SearchDiffCallback(
        private val newItems: List<SearchItem<out Any>>,
        private val oldItems: List<SearchItem<out Any>>
    ) : DiffUtil.Callback() {
        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match only when they are the same object, so a rebuilt item with equal data
            // counts as a removal plus an insertion.
            return oldItems[oldItemPosition] === newItems[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // data is compared by reference, not with equals.
            return oldItems[oldItemPosition].data === newItems[newItemPosition].data
        }
    }
}
