/*
 * Gives the coupon selector a CheckoutManager: the shared one unless another is passed in.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import checkout.CheckoutManager

class CouponSelectorRepository(private val checkoutManager: CheckoutManager = CheckoutManager.shared) {
    fun checkoutManager(): CheckoutManager = checkoutManager
}
