/*
 * Reply of the coupon list: return code, message and the coupons nested under data.list.
 */
package com.torlanix.data.model.ecoupon.v2

data class CouponListResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: CouponListData? = null,
)

data class CouponListData(
    val list: List<Coupon>? = null,
)
