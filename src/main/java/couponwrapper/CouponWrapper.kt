package couponwrapper

/**
 * Row of the checkout coupon selector.
 */
sealed class CouponWrapper {
    abstract val id: Long

    /** Coupon of which at most one is used. */
    data class SelectableCoupon(override val id: Long, val isSelected: Boolean) : CouponWrapper()

    /** Coupon that can be combined with others. */
    data class CheckableCoupon(override val id: Long, val isChecked: Boolean) : CouponWrapper()

    /** Discount of which at most one is used. */
    data class SelectableDiscount(override val id: Long, val isSelected: Boolean) : CouponWrapper()
}
