/*
 * Reply listing the member's coupons under data.list; each level may be null.
 */
package com.torlanix.data.model.ecoupon.v2

data class MemberCouponListResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: MemberCouponListData? = null,
)

data class MemberCouponListData(
    val list: List<MemberCoupon>? = null,
)
