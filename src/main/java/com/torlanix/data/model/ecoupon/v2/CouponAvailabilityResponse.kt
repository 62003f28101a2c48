/*
 * Yes/no reply about a coupon's availability; data is null when absent.
 */
package com.torlanix.data.model.ecoupon.v2

data class CouponAvailabilityResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: Boolean? = null,
)
