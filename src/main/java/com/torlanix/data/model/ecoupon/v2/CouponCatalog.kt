package com.torlanix.data.model.ecoupon.v2

/** A product catalog a coupon applies to. */
data class CouponCatalog(
    val name: String? = null,
)
