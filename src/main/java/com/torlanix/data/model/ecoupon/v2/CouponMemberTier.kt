/*
 * A member tier listed on a coupon, by id and name.
 */
package com.torlanix.data.model.ecoupon.v2

data class CouponMemberTier(
    val id: Long? = null,
    val name: String? = null,
)
