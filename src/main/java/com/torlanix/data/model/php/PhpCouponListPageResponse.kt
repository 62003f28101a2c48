/*
 * One page of PHP-service coupons, nested under page.couponListPage.
 */
package com.torlanix.data.model.php

data class PhpCouponListPageResponse(
    val page: PhpCouponListPage? = null,
)

data class PhpCouponListPage(
    val couponListPage: List<PhpCouponItem>? = null,
)
