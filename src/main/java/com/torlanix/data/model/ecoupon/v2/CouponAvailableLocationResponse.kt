package com.torlanix.data.model.ecoupon.v2

import com.google.gson.JsonElement

/**
 * The stores where a coupon can be used; data is kept as the server sent it.
 */
data class CouponAvailableLocationResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
