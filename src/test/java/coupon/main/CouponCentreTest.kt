/*
 * Tests the coupon centre's list, chip filter, collecting, the collected and history pages, the
 * store tab, and collecting from a link. open() optionally signs a member in and keeps
 * main_container as the root, and every test calls it first because the other helpers read that
 * view. Rows are read by their first text, and collect() finds a coupon's row through the list
 * view model's order.
 */
package coupon.main

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.coupon.list.CouponListViewModel
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CouponCentreTest {

    /**
     * Assigned only by open(); reading it before open() throws.
     */
    private lateinit var view: View

    private fun open(link: String, member: String? = null) {
        member?.let(LoginManager::signIn)
        view = launch(link).findViewById(R.id.main_container)
    }

    private fun rows(): ViewGroup = view.findViewById(R.id.coupon_centre_rows)

    /**
     * The first text of each row is its title.
     */
    private fun titles() = (0 until rows().childCount).map { texts(rows().getChildAt(it))[0] }

    private fun tap(text: String) = viewWithText(view, text).performClick()

    /**
     * Uses the coupon's index in the view model's wrappers as its row index, so the row order must
     * follow that list and the row must be laid out.
     */
    private fun collect(couponId: Long) {
        val list = ViewModelProvider(rows().findFragment<CouponCentreFragment>())[CouponListViewModel::class.java]
        viewWithText(rows().getChildAt(list.repo.couponWrappers.indexOfFirst { it.coupon.couponId == couponId }), "Collect").performClick()
    }

    @Test
    fun listShowsServerCouponsAndChipFilters() {
        open("torlanix://coupon/list")
        waitUntil { titles().size == 11 }
        // Eleven coupons, compared after sorting so that the server's order does not matter.
        val expected = listOf("Birthday treat") + List(4) { "Discount coupon" } + List(2) { "Gift coupon" } + List(3) { "Shipping coupon" } + "Store"
        assertEquals(expected, titles().sorted())
        // The Shipping chip leaves only the three shipping coupons.
        tap("Shipping")
        waitUntil { titles() == List(3) { "Shipping coupon" } }
    }

    @Test
    fun collectMovesCouponToCollectedPage() {
        open("torlanix://coupon/list", "M1001")
        waitUntil { titles().isNotEmpty() }
        collect(1001)
        // Collecting coupon 1001 removes it from the list, so the discount coupons drop from four
        // to three.
        waitUntil { getTextOfLatestToast() == "Coupon collected" && titles().count { it == "Discount coupon" } == 3 }
        collect(1013)
        // Coupon 1013 cannot be collected here, and the toast says where it can be collected
        // instead.
        waitUntil { getTextOfLatestToast().startsWith("This coupon can be collected from") }
        tap("Collected coupons")
        waitUntil { titles().sorted() == listOf("Discount coupon", "Gift coupon", "Shipping coupon", "Store") }
    }

    @Test
    fun historyAndBackKeepsEachPagesRows() {
        open("torlanix://coupon/list", "M1001")
        // Waits for the point-exchange view as well, so the page has finished loading before its
        // rows are recorded.
        waitUntil { titles().isNotEmpty() && view.findViewById<View>(R.id.coupon_centre_point_exchange).isShown }
        val list = texts(rows())
        tap("Collected coupons")
        waitUntil { titles().size == 3 }
        tap("Coupon history")
        view.findViewById<View>(R.id.coupon_history_go_coupon_list).performClick()
        // Coming back from history shows the same rows, and the progress view stays hidden, so the
        // list is not reloaded.
        assertEquals(list, texts(rows()))
        assertEquals(View.GONE, view.findViewById<View>(R.id.coupon_centre_progress).visibility)
        tap("Collected coupons")
        // The collected page still has its three rows.
        assertEquals(3, titles().size)
    }

    @Test
    fun storeShowsAllAndMine() {
        open("torlanix://coupon/store", "M1002")
        waitUntil { texts(view).size > 2 }
        // The first two texts are the All and Mine tabs, followed by the store coupon's title and
        // description.
        assertEquals(listOf("All", "Mine", "NT$30 off in store", "Show at the counter of any store"), texts(view).take(4))
        tap("Mine")
        // Under Mine only the tabs remain, because M1002 holds no store coupon.
        waitUntil { texts(view) == listOf("All", "Mine") }
    }

    @Test
    fun linkCouponIsCollectedOnFirstLoad() {
        // The couponId in the link is collected when the list first loads.
        open("torlanix://coupon/list?couponId=1001", "M1001")
        waitUntil { getTextOfLatestToast() == "Coupon collected" }
        tap("Collected coupons")
        waitUntil { titles().contains("Discount coupon") }
    }
}
