/*
 * Feeds parsed favourite-list GraphQL responses through a MappingCollector wrapping
 * TraceSalePageUpdater and checks the fragment's binding, adapter and product card map. An empty
 * list shows the empty view, and a list with a null and one item hides it and yields one card.
 */
package app.trace.telremex

import android.view.LayoutInflater
import android.view.View
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.trace.TraceSalePageBinding
import com.torlanix.trace.TraceSalePageFragment
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TraceSalePageUpdaterTest {

    @Test
    fun favouritesFillCardsAndEmptyView() = runBlocking {
        val fragment = TraceSalePageFragment()
        val binding = TraceSalePageBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null)
            .also { fragment.binding = it }
        val collector = MappingCollector<Any>(TraceSalePageUpdater(fragment))
        suspend fun emit(list: String) = collector.emit(
            FavoriteListQuery(1).parse(Buffer().writeUtf8("""{"data":{"favorite":$list}}""")))

        emit("[]")
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        // The null entry is expected to be skipped, so only one card reaches the adapter.
        emit("""[null,{"__typename":"F","picUrl":"//i/p.jpg","price":3.5,"sellingQty":4}]""")

        assertEquals(listOf(View.GONE, 1), listOf(binding.emptyView.visibility, fragment.mAdapter.items.size))
        // Fields absent from the JSON are expected as an empty title and pairsPoint 0, while the
        // protocol-relative picture URL gains https.
        assertEquals(listOf("", "https://i/p.jpg", "3.5", 4, 0), fragment.productCardManager.productCardMap[0]!!
            .run { listOf(title, singlePicUrl, "$price", sellingQty, pairsPoint) })
    }
}
