/*
 * Exchanges a coupon key with the coupon API for the configured shop, unwrapping the reply through
 * handleResponse; prefs gives callers the key stored while signed out.
 */
package couponkey

import android.content.Context
import app.api.coroutine.CouponApiClient
import com.torlanix.data.model.ecoupon.v2.ExchangeCouponKeyResponse
import com.torlanix.retrofit.handleResponse
import settings.AppSettings

class CouponKeyRepo(context: Context) {

    val prefs = CouponKeyPreferences(context)

    suspend fun exchangeCouponKey(couponKey: String): ExchangeCouponKeyResponse =
        handleResponse(CouponApiClient.couponApiService.exchangeCouponKey(AppSettings.getShopId(), couponKey))
}
