package search

import androidx.recyclerview.widget.RecyclerView
import com.torlanix.search.SearchPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchitem.SearchHistoryItem

@RunWith(RobolectricTestRunner::class)
class SearchPageObserverTest {

    @Test
    fun listStreamReplacesTheAdapterItemsAndNotifiesTheDifference() {
        val fragment = SearchPageFragment()
        val (a, b, c) = listOf("a", "b", "c").map { SearchHistoryItem(it) }
        fragment.adapter.items += listOf(a, b)
        val events = mutableListOf<String>()
        fragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events += "+$start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "-$start" }
        })
        val observer = SearchPageObserver(fragment, 1)

        observer.onChanged(arrayListOf(b, c))
        assertEquals(listOf(b, c), fragment.adapter.items)
        assertEquals(listOf("+2", "-0"), events)

        observer.onChanged(null)
        assertEquals(emptyList<Any>(), fragment.adapter.items)
    }
}
