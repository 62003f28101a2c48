package com.torlanix.data.model.ecoupon.v2

/**
 * value is what the coupon APIs send; All (null) asks for every type.
 */
enum class CouponType(val value: String?) {
    All(null),
    Discount("Discount"),
    Gift("Gift"),
    Shipping("Shipping"),
    ECouponCustom("ECouponCustom"),
    Store("Store");

    /**
     * The type name of the older collect API.
     */
    fun toLegacyCouponTypeString(): String = when (this) {
        All -> ""
        Discount -> "ECoupon"
        Gift -> "GiftECoupon"
        Shipping -> "ShippingECoupon"
        ECouponCustom -> "CustomECoupon"
        Store -> "StoreECoupon"
    }
}
