/*
 * Asks the web API for the configured shop's member display settings and reduces the reply to one
 * point-exchange flag, while holding the labels and analytics helper for its view model.
 */
package coupon.main

import analytics.CouponAnalytics
import android.content.Context
import app.api.coroutine.WebApiClient
import api.ReturnCode
import config.ContentTypeLabels

class CouponMainRepo internal constructor(context: Context) {

    val labels: ContentTypeLabels =
        ContentTypeLabels.instance

    val couponApi: WebApiClient = WebApiClient
    val couponAnalytics: CouponAnalytics = CouponAnalytics(context)

    internal suspend fun fetchIsPointExchangeCouponEnabled(): Boolean {
        try {
            val displaySettings = couponApi.getVIPMemberDisplaySettings(
                labels.shopId
            ).body()
            displaySettings?.let {
                // The flag is read only when the return code matches API0001; a null body, any
                // other code or a thrown error all give false.
                if (ReturnCode.API0001.toString() == it.returnCode) {
                    return it.data.IsShowPointExchangeECoupon
                }
            }
            return false
        } catch (e: Throwable) {
            return false
        }
    }

}
