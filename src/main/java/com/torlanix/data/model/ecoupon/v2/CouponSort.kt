/*
 * Coupon list sort orders; each value matches its constant's name.
 */
package com.torlanix.data.model.ecoupon.v2

enum class CouponSort(val value: String) {
    Default("Default"),
    UsingCloseToFar("UsingCloseToFar"),
    UsingFarToClose("UsingFarToClose")
}
