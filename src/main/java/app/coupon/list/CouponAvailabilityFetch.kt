package app.coupon.list

import com.torlanix.data.model.ecoupon.v2.CouponType

/**
 * Fetches whether a single coupon is available; a missing result counts as unavailable.
 */
class CouponAvailabilityFetch(
    private val repo: CouponListRepo,
    private val couponId: Long,
    private val couponType: CouponType,
) {
    suspend operator fun invoke(): Boolean {
        val result = repo.memberApi.getCouponAvailability(
            shopId = repo.appSettings.getShopId(),
            couponId = couponId,
            couponType = couponType,
        )
        // A null payload counts as unavailable; request exceptions are not caught and reach the
        // caller.
        return result.data ?: false
    }
}
