package app.coupon.component

/**
 * provides getter to get couponComponent
 */
internal object CouponComponentHolder {

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var couponComponent: CouponComponent

}
