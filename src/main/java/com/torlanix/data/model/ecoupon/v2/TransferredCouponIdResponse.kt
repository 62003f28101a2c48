/*
 * Reply carrying the ids of transferred coupons in data.couponIdList; any level may be null.
 */
package com.torlanix.data.model.ecoupon.v2

data class TransferredCouponIdResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: TransferredCouponIdData? = null,
)

data class TransferredCouponIdData(
    val couponIdList: List<Long>? = null,
)
