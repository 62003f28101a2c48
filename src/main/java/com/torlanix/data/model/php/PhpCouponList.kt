/*
 * A list of PHP-service store coupons, empty by default.
 */
package com.torlanix.data.model.php

data class PhpCouponList(
    val list: List<PhpCouponItem> = emptyList(),
)
