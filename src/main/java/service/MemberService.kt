/*
 * Thin suspend wrappers that pass member-tier and coupon-availability requests for a shop to
 * WebApiClient and return its results unchanged. Callers must invoke them from a coroutine.
 */
package service

import app.api.coroutine.WebApiClient
import com.torlanix.data.model.ecoupon.v2.CouponAvailabilityResponse
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.data.model.memberzone.CrmMemberTierData
import retrofit2.Response

object MemberService {

    suspend fun getCrmMemberTier(shopId: Int): Response<CrmMemberTierData> =
        WebApiClient.getCrmMemberTier(shopId)

    suspend fun getCouponAvailability(
        shopId: Int,
        couponId: Long,
        couponType: CouponType,
    ): CouponAvailabilityResponse =
        WebApiClient.getCouponAvailability(shopId = shopId, couponId = couponId, couponType = couponType)
}
