/*
 * Reply carrying the coupon list filter choices; data is null if the server omits it.
 */
package com.torlanix.data.model.ecoupon.v2

data class CouponFilterSettingResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: CouponFilterSetting? = null,
)
