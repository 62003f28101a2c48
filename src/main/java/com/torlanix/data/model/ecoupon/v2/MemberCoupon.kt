package com.torlanix.data.model.ecoupon.v2

import com.torlanix.data.model.gson.TorlanixDate

/**
 * A coupon the member holds.
 */
data class MemberCoupon(
    val couponId: Long? = null,
    val slaveId: Long? = null,
    val couponType: CouponType? = null,
    val usingStartDateTime: TorlanixDate? = null,
    val usingEndDateTime: TorlanixDate? = null,
    val name: String? = null,
    val description: String? = null,
    val isTransferEnabled: Boolean = false,
    val isTransferable: Boolean = false,
)
