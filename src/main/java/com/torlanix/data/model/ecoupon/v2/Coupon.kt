/*
 * A coupon from the v2 coupon list reply; every field defaults to null, so callers must handle any
 * of them being absent. discountType names the kind of discount, alongside discountPrice or
 * discountPercent, and durationType says whether the using dates are fixed or count from
 * collection.
 */
package com.torlanix.data.model.ecoupon.v2

import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal

data class Coupon(
    val couponId: Long? = null,
    val couponType: CouponType? = null,
    val actType: CouponActType? = null,
    val name: String? = null,
    val discountType: CouponDiscountType? = null,
    val discountPrice: BigDecimal? = null,
    val discountPercent: BigDecimal? = null,
    val priceThreshold: BigDecimal? = null,
    val memberTierList: List<CouponMemberTier>? = null,
    val memberCollectionIdList: List<String>? = null,
    val sort: Int? = null,
    val durationType: CouponDurationType? = null,
    val usingStartDateTime: TorlanixDate? = null,
    val usingEndDateTime: TorlanixDate? = null,
)
