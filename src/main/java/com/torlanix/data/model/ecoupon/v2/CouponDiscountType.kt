/*
 * Kinds of coupon discount, by amount or percent, with or without free shipping.
 */
package com.torlanix.data.model.ecoupon.v2

enum class CouponDiscountType {
    ByPrice,
    ByPercent,
    FreeShippingByPrice,
    FreeShippingByPercent,
    FreeShipping
}
