/*
 * Reply to exchanging a coupon key; it carries only a return code and a message.
 */
package com.torlanix.data.model.ecoupon.v2

data class ExchangeCouponKeyResponse(
    val returnCode: String? = null,
    val message: String? = null,
)
