/*
 * The four outcomes of collecting a coupon, each a data class implementing CollectCouponStatus, so
 * a when over CollectStatus needs no else branch.
 */
package model

import com.torlanix.data.model.ecoupon.v2.CouponType
import coupondata.CollectCouponStatus

sealed class CollectStatus : CollectCouponStatus {
    data class Success(
        val message: String,
        val couponOrGiftType: CouponType?,
        val couponId: Long,
        val eCouponSlaveId: Long,
        val usingStartDateTime: Long,
    ) : CollectStatus()

    data class Fail(val message: String) : CollectStatus()

    /**
     * Carries when collecting becomes available and its start and end.
     */
    data class NotYetAvailable(
        val availableCollectTime: Long,
        val collectStartTime: Long,
        val collectEndTime: Long,
    ) : CollectStatus()

    data class AlreadyTaken(val startDateTime: Long, val endDateTime: Long) : CollectStatus()
}
