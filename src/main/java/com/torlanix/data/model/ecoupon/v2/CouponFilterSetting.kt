package com.torlanix.data.model.ecoupon.v2

/**
 * The filter choices the shop offers on the coupon list.
 */
data class CouponFilterSetting(
    val couponTypeList: List<CouponType>? = null,
    val channelList: List<CouponChannel>? = null,
    val priceRangeList: List<CouponPriceRange>? = null,
) {
    companion object {
        val empty = CouponFilterSetting(emptyList(), emptyList(), emptyList())
    }
}
