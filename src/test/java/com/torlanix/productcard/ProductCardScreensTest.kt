/*
 * Checks product cards on the trace favourites, telremex sale page and brand pages, launching each
 * screen by deep link. Before the class runs, the companion writes a copy of the server data with
 * 45 extra sale pages for brand 7, and it clears that system property afterwards. Tests read cards
 * through bindings, RecyclerView children and texts, waiting for loading and network calls to
 * finish.
 */
package com.torlanix.productcard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.gson.JsonParser
import com.torlanix.productbrand.BrandSalePageFragment
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import com.torlanix.px.telremex.PxSalePageFragment
import com.torlanix.px.telremex.PxSalePageMainFragment
import com.torlanix.retrofit.ShopApi
import com.torlanix.shop.MainActivity
import com.torlanix.trace.TraceSalePageFragment
import login.LoginManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductCardScreensTest {

    /**
     * The cast to T is unchecked, so a wrong fragment type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(link: String) = (launch(link) as MainActivity).supportFragmentManager.findFragmentById(R.id.main_container) as T

    /**
     * also signs the member in before the link is launched, then the wait lasts until loading ends
     * and no layout is pending.
     */
    private fun trace(member: String) = screen<TraceSalePageFragment>("torlanix://trace".also { LoginManager.signIn(member) }).binding!!.apply {
        waitUntil { loadingView.visibility == View.GONE && !recyclerView.isLayoutRequested }
    }

    /**
     * First text of each attached row, or null while there is no list.
     */
    private fun titles(rows: RecyclerView?) = rows?.run { (0 until childCount).map { texts(getChildAt(it))[0] } }

    @Test
    fun traceShowsFavouritesOrTheEmptyViewOpensAProductAndDropsAnUnfavouritedCard() {
        // M1003 has no favourites, so the empty view shows.
        assertEquals(View.VISIBLE, trace("M1003").emptyView.visibility)
        val row = trace("M1001").recyclerView.getChildAt(0)
        assertEquals(listOf("Organic bananas 1kg", "$2.76"), texts(row).take(2))
        row.findViewById<ViewGroup>(R.id.trace_product_card)!!.getChildAt(0).performClick()
        assertEquals("torlanix://product?id=101", shadowOf(row.context as MainActivity).nextStartedActivity.dataString)
        // Clicks fav on the first card; waiting until no HTTP calls are running lets the request
        // finish before the page is reloaded with the other two cards.
        row.findViewById<View>(R.id.product_card_fav)!!.performClick()
        waitUntil { ShopApi.httpClient.dispatcher.runningCallsCount() == 0 }
        assertEquals(listOf("Dark chocolate bar", "Linen tea towel"), titles(trace("M1001").recyclerView))
    }

    @Test
    fun pxSortTabReordersTheRowsAndGridListChangesTheColumns() {
        val main = screen<PxSalePageMainFragment>("torlanix://px/telremex")
        // Looks up the shown page fragment on each call, since switching tabs can bring a
        // different one.
        val rows = { main.childFragmentManager.fragments.filterIsInstance<PxSalePageFragment>().firstOrNull { it.view != null }?.binding?.recyclerView }
        waitUntil { titles(rows()) == listOf("Winter citrus box", "Organic bananas 1kg", "Fuji apples 6 pack") }
        main.binding.sortTabs.getTabAt(1)!!.view.performClick()
        waitUntil { titles(rows()) == listOf("Organic bananas 1kg", "Fuji apples 6 pack", "Winter citrus box") }
        main.switchModeBtn.performClick()
        // The mode button must drop the grid to a single column.
        waitUntil { (rows()!!.layoutManager as GridLayoutManager).spanCount == 1 }
    }

    @Test
    fun brandPagesAtTheEndFiltersByDiscountResetsAndSharesAShortLink() {
        val brand = screen<BrandSalePageFragment>("torlanix://brand?id=7")
        val cards = (brand.requireView() as ViewGroup).getChildAt(2) as RecyclerView
        // The first page holds 40 cards, and scrolling to the last one loads 8 more, giving 48.
        waitUntil { cards.adapter!!.itemCount == 40 }
        cards.scrollToPosition(39)
        waitUntil { cards.adapter!!.itemCount == 48 }
        // The first filter option leaves one card, and Reset brings back the first page of 40.
        filter(brand) { it.filterView!!.getChildAt(0).performClick() }
        waitUntil { cards.adapter!!.itemCount == 1 }
        filter(brand) { viewWithText(it.requireView(), "Reset").performClick() }
        waitUntil { cards.adapter!!.itemCount == 40 }
        viewWithText(brand.requireView(), "Share").performClick()
        val activity = shadowOf(brand.requireActivity())
        waitUntil { activity.peekNextStartedActivity() != null }
        // Share starts a chooser whose wrapped intent's text must contain a /s/ short link path.
        assertTrue(activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/s/"))
    }

    /**
     * Opens the filter sheet, waits until it is resumed, applies the caller's choice and confirms
     * with OK.
     */
    private fun filter(brand: Fragment, choose: (ProductBrandFilterBottomSheetDialogFragment) -> Unit) {
        viewWithText(brand.requireView(), "Filter").performClick()
        val sheet = { brand.childFragmentManager.fragments.filterIsInstance<ProductBrandFilterBottomSheetDialogFragment>().firstOrNull { it.isResumed } }
        waitUntil { sheet() != null }
        choose(sheet()!!)
        viewWithText(sheet()!!.requireView(), "OK").performClick()
    }

    companion object {
        /** 45 more sale pages of brand 7, so that its list has a second page. */
        @BeforeClass
        @JvmStatic
        fun moreBrandPages() {
            // Adds 45 copies of the second sale page with ids 201 to 245 (201 + 0 to 201 + 44) and
            // categoryId 0, writes the result to a temp file and points torlanix.serverData at it.
            val data = JsonParser.parseString(File("stubs/server/shop-data.json").readText()).asJsonObject
            val pages = data.getAsJsonArray("salePages")
            repeat(45) { pages.add(pages[1].asJsonObject.deepCopy().apply { addProperty("id", 201 + it); addProperty("categoryId", 0) }) }
            val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
            System.setProperty("torlanix.serverData", file.path)
        }

        @AfterClass
        @JvmStatic
        fun ownData() {
            // Removes the property so later test classes no longer get the enlarged file.
            System.clearProperty("torlanix.serverData")
        }
    }
}
