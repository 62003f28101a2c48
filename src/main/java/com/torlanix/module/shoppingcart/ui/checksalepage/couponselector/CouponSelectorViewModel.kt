package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import couponwrapper.CouponWrapper

class CouponSelectorViewModel : ViewModel() {
    val repository = CouponSelectorRepository()

    /** Rows shown in the selector, with their selected/checked state. */
    val wrappers = MutableLiveData<List<CouponWrapper>>(emptyList())
}
