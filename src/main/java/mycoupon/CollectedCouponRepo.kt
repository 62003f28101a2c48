/*
 * Loads every collected coupon with the default filter through PagedLoader, fifty per request,
 * stopping at the first short page or after 100 pages.
 */
package mycoupon

import android.content.Context
import com.torlanix.data.model.ecoupon.v2.MemberCoupon
import filter.CouponFilter
import loader.PagedLoader
import service.CouponService

class CollectedCouponRepo(context: Context) {

    private val loader = PagedLoader(50)

    suspend fun fetchCollectedCoupons(): List<MemberCoupon> =
        loader.fetchAll { startIndex, count ->
            CouponService.getCollectedCouponList(CouponFilter.DEFAULT, startIndex, count)
        }
}
