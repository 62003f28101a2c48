package app.api.coroutine

import com.torlanix.data.model.ecoupon.v2.TransferCouponResponse
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.apiservice.CouponApiService
import com.torlanix.retrofit.handleResponse

object CouponApiClient {

    val couponApiService: CouponApiService by lazy { ShopApi.api.create(CouponApiService::class.java) }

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
