package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Checkout screen where the member picks coupons and a discount.
 */
class CouponSelectorFragment : Fragment() {
    val viewModel: CouponSelectorViewModel by lazy {
        ViewModelProvider(this)[CouponSelectorViewModel::class.java]
    }
}
