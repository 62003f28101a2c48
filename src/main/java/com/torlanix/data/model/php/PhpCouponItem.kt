package com.torlanix.data.model.php

/**
 * A store coupon of the shop's older (PHP) coupon service.
 */
data class PhpCouponItem(
    val couponId: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
)
