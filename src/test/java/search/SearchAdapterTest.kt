/*
 * Checks SearchAdapter's "more" row, created and bound straight through the adapter without a
 * RecyclerView. The row first reads "More history", a click hands the listener its item's data
 * (false) with position 0, and the label then reads "Less history".
 */
package search

import android.widget.FrameLayout
import app.search.holder.SearchMoreViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import searchitem.SearchItem
import searchitem.SearchMoreItem

@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {

    @Test
    fun moreRowReportsItsStateThenFlipsItsLabel() {
        val clicks = mutableListOf<Pair<Any, Int>>()
        val adapter = SearchAdapter()
        adapter.listener = object : SearchAdapter.SearchItemListener {
            override fun onTagClick(tag: String) = Unit
            override fun onItemClick(searchItem: SearchItem<out Any>, position: Int) { clicks += searchItem.data to position }
        }
        // As the only item, it sits at position 0, the index used for the view type, the binding
        // and the expected click.
        adapter.items += SearchMoreItem()
        val more = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.bindViewHolder(more, 0)
        more as SearchMoreViewHolder
        assertEquals("More history", more.titleView.text.toString())

        more.itemView.performClick()

        assertEquals(listOf(false to 0), clicks)
        assertEquals("Less history", more.titleView.text.toString())
    }
}
