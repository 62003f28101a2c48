package coupondata

/**
 * The outcome of collecting a coupon, as the coupon list shows it.
 */
interface CollectCouponStatus {
    data class Failed(val message: String) : CollectCouponStatus
}
