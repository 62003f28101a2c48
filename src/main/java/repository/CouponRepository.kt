/*
 * Fetches store coupon data from CouponApiService and passes each Retrofit response through
 * handleResponse.
 */
package repository

import app.api.coroutine.CouponApiClient
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponListPageResponse
import com.torlanix.retrofit.apiservice.CouponApiService
import com.torlanix.retrofit.handleResponse
import settings.AppSettings

/**
 * Store coupons of the shop's older coupon service.
 */
class CouponRepository {

    /**
     * Read from CouponApiClient on every access instead of being kept here.
     */
    private val api: CouponApiService
        get() = CouponApiClient.couponApiService

    /**
     * Takes the shop id from AppSettings, while getMyCouponList takes it from the caller.
     */
    suspend fun getCouponListPage(): PhpCouponListPageResponse? =
        handleResponse(api.getStoreCouponListPage(AppSettings.getShopId()))

    suspend fun getMyCouponList(shopId: Int): PhpCouponList =
        handleResponse(api.getMyStoreCouponList(shopId))
}
