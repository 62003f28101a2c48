package app.coupon.launcher

/**
 * Told when the coupon transfer sheet of a coupon closes, so the host can refresh the coupon.
 */
fun interface CouponTransferLauncher {
    fun onTransferClosed(couponId: Long)
}
