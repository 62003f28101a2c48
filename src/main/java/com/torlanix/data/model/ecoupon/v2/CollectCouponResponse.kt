/*
 * Reply to collecting a coupon: return code, message, and the collected item's eCouponSlaveId and
 * usable-from date.
 */
package com.torlanix.data.model.ecoupon.v2

import com.torlanix.data.model.gson.TorlanixDate

data class CollectCouponResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val memberCouponSetupItem: MemberCouponSetupItem? = null,
)

data class MemberCouponSetupItem(
    val eCouponSlaveId: Long? = null,
    val usingStartDateTime: TorlanixDate? = null,
)
