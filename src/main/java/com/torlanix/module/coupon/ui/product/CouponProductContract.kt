/*
 * Tap callbacks of the coupon product page: the coupon ticket, and a product card with its index.
 */
package com.torlanix.module.coupon.ui.product

import app.product.card.ProductCardData
import com.torlanix.module.coupon.model.Coupon2

interface CouponProductContract {

    interface CouponProductListener {
        fun onCouponClick(coupon: Coupon2)

        fun onCouponItemClick(data: ProductCardData, position: Int)
    }
}
