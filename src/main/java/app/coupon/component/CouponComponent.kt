package app.coupon.component

/**
 * The coupon feature's dependency component, set up by the host app.
 */
interface CouponComponent
