package coupon

/**
 * Coupon handed out for a trades order.
 */
class CouponModel {
    data class Info(
        val couponId: Long,
        val title: String?,
        val description: String?
    )
}
