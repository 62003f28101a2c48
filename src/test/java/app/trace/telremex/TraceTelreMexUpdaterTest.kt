package app.trace.telremex

import android.view.LayoutInflater
import android.view.View
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.trace.TraceTelreMexBinding
import com.torlanix.trace.TraceTelreMexFragment
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TraceTelreMexUpdaterTest {

    @Test
    fun favouritesResponseFillsCardsAndTogglesEmptyView() = runBlocking {
        val fragment = TraceTelreMexFragment()
        val binding = TraceTelreMexBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null)
        fragment.binding = binding
        val collector = MappingCollector<Any>(TraceTelreMexUpdater(fragment))
        suspend fun emit(favorite: String) =
            collector.emit(FavoriteListQuery(1).parse(Buffer().writeUtf8("""{"data":{"favorite":$favorite}}""")))

        emit("[]")
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        emit("null")
        assertEquals(View.GONE, binding.emptyView.visibility)
        emit("""[null,{"__typename":"Favorite","salePageId":null,"picUrl":"//i/p.jpg","price":3.5,
            "priceDisplayType":"Odd","sellingQty":4}]""")

        val card = fragment.productCardManager.productCardMap[0]!!
        assertEquals(1, fragment.mAdapter.items.size)
        assertEquals(listOf("", "https://i/p.jpg", "3.5", "0"), listOf(card.title, card.singlePicUrl, "${card.price}", "${card.suggestPrice}"))
        assertEquals(listOf(4, 0), listOf(card.sellingQty, card.pairsPoint))
        assertEquals(PriceDisplayType.Price, card.priceDisplayType)
    }
}
