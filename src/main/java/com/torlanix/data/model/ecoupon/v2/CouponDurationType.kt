package com.torlanix.data.model.ecoupon.v2

/**
 * Absolute coupons have fixed using dates; Relative ones count from the time they are collected.
 */
enum class CouponDurationType {
    Absolute,
    Relative
}
