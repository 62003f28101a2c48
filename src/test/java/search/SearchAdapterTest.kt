package search

import android.widget.FrameLayout
import app.search.holder.SearchMoreViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import searchitem.SearchHeaderItem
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
            override fun onItemClick(searchItem: SearchItem<out Any>, position: Int) {
                clicks += searchItem.data to position
            }
        }
        adapter.items += listOf(SearchHeaderItem(SearchHeaderItem.HISTORY), SearchMoreItem())
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        val more = holder as SearchMoreViewHolder
        assertEquals("More history", more.titleView.text.toString())

        more.itemView.performClick()

        assertEquals(listOf(false to 1), clicks)
        assertEquals("Less history", more.titleView.text.toString())
    }
}
