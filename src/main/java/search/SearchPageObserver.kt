/*
 * Observes one of two LiveData streams chosen by type. Type 0 treats the value as a
 * SearchPageEvent and toggles the progress bar or scrolls the list. Any other type treats the
 * value as the new list of search items, copies the adapter's current items, replaces them in
 * place and dispatches a DiffUtil result.
 */
package search

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

import com.torlanix.search.SearchPageFragment

import searchitem.SearchItem

import java.util.ArrayList

class SearchPageObserver(private val fragment: SearchPageFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                // A null value or any other event subtype falls to the empty else and changes
                // nothing.
                when (val state = data as SearchPageEvent?) {
                    is SearchPageEvent.Loading -> {
                        if (state.isLoading) {
                            fragment.progressBar.visibility = View.VISIBLE
                        } else {
                            fragment.progressBar.visibility = View.GONE
                        }
                    }
                    is SearchPageEvent.ScrollToPosition -> {
                        fragment.recyclerView.smoothScrollToPosition(state.position)
                    }
                    else -> {}
                }
            }
            else -> {
                // The old items are copied because the adapter's list is cleared in place below;
                // without the copy, the diff would compare the new list with itself.
                val oldItems = mutableListOf<SearchItem<out Any>>()
                val newItems = mutableListOf<SearchItem<out Any>>()
                // Only the ArrayList cast is checked at runtime, not the element types; any other
                // list class throws.
                @Suppress("UNCHECKED_CAST")
                val items = data as ArrayList<SearchItem<out Any>>?
                val searchAdapter = fragment.adapter
                oldItems.addAll(searchAdapter.items)
                // A null value leaves newItems empty, so the adapter is cleared and every row is
                // dispatched as removed.
                items?.let {
                    newItems.addAll(it)
                }
                // The list is replaced before dispatch, so any bind the dispatch triggers reads
                // the new items.
                searchAdapter.items.run {
                    clear()
                    addAll(newItems)
                }
                DiffUtil.calculateDiff(searchAdapter.SearchDiffCallback(newItems, oldItems)).dispatchUpdatesTo(searchAdapter)
            }
        }
    }
}
