/*
 * Reply to transferring a coupon; it carries only a return code and a message.
 */
package com.torlanix.data.model.ecoupon.v2

data class TransferCouponResponse(
    val returnCode: String? = null,
    val message: String? = null,
)
