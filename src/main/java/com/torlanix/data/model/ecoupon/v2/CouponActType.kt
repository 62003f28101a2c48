/*
 * Activity type of a coupon, as read from Coupon.actType.
 */
package com.torlanix.data.model.ecoupon.v2

enum class CouponActType {
    General,
    FirstDownload
}
