/*
 * Coupon usage channels offered as filters; each value equals its constant's name.
 */
package com.torlanix.data.model.ecoupon.v2

enum class CouponChannel(val value: String) {
    All("All"),
    Online("Online"),
    Offline("Offline")
}
