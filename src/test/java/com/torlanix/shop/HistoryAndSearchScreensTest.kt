/*
 * Tests the coupon history screen, the search screen's suggestions and keyword history, and the
 * category and search-result product lists, all against the test server's data. Small helpers find
 * the fragment in main_container and read each laid-out product card's first text as its title.
 * Because titles() only sees the children the RecyclerView has laid out, the class runs on a
 * 1200dp-high screen. The class-level hooks reuse ProductCardScreensTest's server data setup and
 * teardown.
 */
package com.torlanix.shop

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.torlanix.productcard.ProductCardScreensTest
import com.torlanix.search.SearchPageFragment
import coupon.history.item.CouponHistoryItemView
import login.LoginManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HistoryAndSearchScreensTest {

    /**
     * Fails with a null-pointer error if no fragment is in main_container.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_container)!!

    /**
     * The product list is taken as the fifth child of the screen's root view, so this depends on
     * the layout's child order.
     */
    private fun cards(main: MainActivity) = (main.screen().requireView() as ViewGroup).getChildAt(4) as RecyclerView

    /**
     * Reads only the cards that are currently laid out, and takes the first text of each card as
     * its title.
     */
    private fun titles(cards: RecyclerView) = (0 until cards.childCount).map { texts(cards.getChildAt(it))[0] }

    /**
     * Signs the member in, opens coupon history, and returns the screen once its progress view is
     * GONE, which marks the load as finished.
     */
    private fun history(member: String): View {
        LoginManager.signIn(member)
        val screen = (launch("torlanix://coupon/history") as MainActivity).screen().requireView()
        waitUntil { screen.findViewById<View>(R.id.coupon_history_progress)!!.visibility == View.GONE }
        return screen
    }

    @Test
    fun couponHistoryShowsTheMembersCouponsWithLocationsOrTheEmptyTextAndTheCouponListLink() {
        val list = history("M1001").findViewById<RecyclerView>(R.id.coupon_history_list)!!
        // filterIsInstance keeps only coupon rows and leaves out any other view in the list.
        val rows = (0 until list.childCount).map(list::getChildAt).filterIsInstance<CouponHistoryItemView>()
        // The four coupons are expected in the order the server returned them.
        assertEquals(listOf("NT$100 off", "Free tote bag", "Free shipping", "NT$50 off"), rows.map { it.titleText.text.toString() })
        assertEquals(listOf("Used in store", "Redeemed in store", "Expired", "Transferred"), rows.map { it.sourceText.text.toString() })
        // The first row's coupon carries the store where it was used.
        assertEquals("Taipei Station Store", rows[0].coupon.locationName)
        // Member M1003 has no coupon history, so the empty text and the coupon-list link show
        // instead of rows.
        val empty = history("M1003")
        viewWithText(empty, "No coupon history yet")
        viewWithText(empty, "Go to coupon list").performClick()
        // The link button starts an activity, and the shadow's nextStartedActivity shows that its
        // data is the coupon list link.
        assertEquals("torlanix://coupon/list", shadowOf(empty.context as MainActivity).nextStartedActivity.dataString)
    }

    @Test
    fun searchSuggestsStoresATappedKeywordOpensItsResultsAndMoreAndClearChangeTheHistory() {
        val stored = listOf("Tea", "Rice", "Milk", "Bread", "Eggs")
        // Seeds five history keywords, joined by newlines, and uses commit() so they are written
        // before the screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0).edit().putString("keywords", stored.joinToString("\n")).commit()
        val main = launch("torlanix://search") as MainActivity
        // Lambdas look the views up again each time, because the fragment is replaced when the
        // screen navigates and again on back.
        val rows = { (main.screen() as SearchPageFragment).recyclerView }
        val box = { (main.screen().requireView() as ViewGroup).getChildAt(0) as SearchView }
        box().setQuery("ba", false)
        // Each suggestion contains "ba" regardless of case: bananas, "bar" and Bamboo.
        waitUntil { texts(rows()) == listOf("Organic bananas 1kg", "Dark chocolate bar", "Bamboo dish brush") }
        viewWithText(rows(), "Bamboo dish brush").performClick()
        // Tapping a suggestion leaves the search fragment and shows results for only that product.
        waitUntil { main.screen() !is SearchPageFragment && titles(cards(main)) == listOf("Bamboo dish brush") }
        main.onBackPressed()
        box().setQuery("", false)
        // The tapped keyword goes to the front of the history, ahead of the five stored keywords,
        // for six in all.
        val history = listOf("Search history", "Bamboo dish brush") + stored
        // When collapsed, the list shows the header and five of the six keywords (the first six of
        // history), then More history and Clear search history, eight texts in all.
        waitUntil { texts(rows()).take(8) == history.take(6) + "More history" + "Clear search history" }
        viewWithText(rows(), "More history").performClick()
        // When expanded, all seven history texts show, followed by Less history.
        waitUntil { texts(rows()).take(8) == history + "Less history" }
        viewWithText(rows(), "Clear search history").performClick()
        // Clearing the history replaces it with the popular keywords.
        waitUntil { texts(rows()) == listOf("Popular keywords", "Bananas", "Chocolate", "Tea towel") }
    }

    @Test
    fun categoryAndSearchResultsShowTheServersProductsInTheChosenSortPagedAtTheEnd() {
        val category = launch("torlanix://category?id=1") as MainActivity
        // Category 1's products in the default sort order.
        waitUntil { titles(cards(category)) == listOf("Organic bananas 1kg", "Fuji apples 6 pack", "Winter citrus box") }
        // The first four texts are the category header, its origin and feature lines, the see-all
        // link and the product count.
        assertEquals(listOf("Fresh", "Origin: Taiwan, Japan\nFeature: Organic", "See all", "Products: 3"), texts(category.screen().requireView()).take(4))
        viewWithText(category.screen().requireView(), "Newest").performClick()
        // Sorting by Newest moves the citrus box to the front.
        waitUntil { titles(cards(category)) == listOf("Winter citrus box", "Organic bananas 1kg", "Fuji apples 6 pack") }
        val results = cards(launch("torlanix://search/result?keyword=apples") as MainActivity)
        // The first page holds 20 results, and scrolling to position 19, the last one, loads the
        // next page, which brings the count to 40.
        waitUntil { results.adapter!!.itemCount == 20 }
        results.scrollToPosition(19)
        waitUntil { results.adapter!!.itemCount == 40 }
    }

    companion object {
        /**
         * Runs once before all tests in the class, using ProductCardScreensTest's moreBrandPages
         * setup.
         */
        @BeforeClass
        @JvmStatic
        fun moreApplePages() = ProductCardScreensTest.moreBrandPages()

        /**
         * Runs once after all tests in the class, handing over to ProductCardScreensTest's
         * ownData.
         */
        @AfterClass
        @JvmStatic
        fun ownData() = ProductCardScreensTest.ownData()
    }
}
