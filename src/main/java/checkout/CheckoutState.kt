package checkout

/**
 * Coupon and discount choices of the checkout, and what the checkout should do next.
 */
data class CheckoutState(
    val selectedCouponId: Long = 0L,
    val checkedCoupons: Map<Long, Boolean> = emptyMap(),
    val selectedDiscountId: Long = 0L,
    val action: Action = Action.None
) {
    enum class Action {
        None,
        /** Recalculate the order total with the current choices. */
        Calculate
    }
}
