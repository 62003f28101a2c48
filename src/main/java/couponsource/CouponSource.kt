package couponsource

/**
 * Where a coupon handed to the member came from.
 */
enum class CouponSource {
    TradesOrder,
    Push,
    DeepLink
}
