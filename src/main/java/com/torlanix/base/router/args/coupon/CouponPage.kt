/*
 * Picks which coupon page to show: list, collected coupons or history.
 */
package com.torlanix.base.router.args.coupon

enum class CouponPage {
    CouponList,
    CollectedCouponList,
    CouponHistory
}
