package app.api.coroutine

import com.torlanix.data.model.ecoupon.v2.TransferCouponResponse
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.apiservice.CouponApiService
import com.torlanix.retrofit.flowableOf
import com.torlanix.retrofit.handleResponse
import coupon.data.CouponHistoryRecord
import io.reactivex.Single

object CouponApiClient {

    val couponApiService: CouponApiService by lazy { ShopApi.api.create(CouponApiService::class.java) }

    /** The member's coupon history, requested when subscribed to. */
    @JvmStatic
    fun getCouponHistory(shopId: Int): Single<List<CouponHistoryRecord>> =
        flowableOf { couponApiService.getCouponHistory(shopId) }.singleOrError().map { it.data.orEmpty() }

    /**
     * Gives a member coupon to the member transfereeId; securityCode is the code the member typed.
     */
    suspend fun transferCoupon(
        partner: Int,
        couponId: Long,
        transfereeId: Long,
        securityCode: String,
        countryCode: String,
    ): TransferCouponResponse {
        return handleResponse(
            couponApiService.transferCoupon(partner, couponId, transfereeId, securityCode, countryCode)
        )
    }
}
