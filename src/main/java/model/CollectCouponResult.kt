/*
 * Collect result with its ids and time span; status returns couponResult as a CollectCouponStatus.
 */
package model

import coupondata.CollectCouponStatus

data class CollectCouponResult(
    val couponResult: CollectStatus,
    val id: Long,
    val eCouponSlaveId: Long,
    val startTimeStamp: Long,
    val endTimeStamp: Long,
) {
    val status: CollectCouponStatus
        get() = couponResult
}
