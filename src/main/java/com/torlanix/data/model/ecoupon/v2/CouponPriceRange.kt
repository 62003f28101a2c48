/*
 * A price bracket of the coupon filter; both ends default to 0.
 */
package com.torlanix.data.model.ecoupon.v2

data class CouponPriceRange(
    val priceFrom: Long = 0L,
    val priceTo: Long = 0L,
)
