package com.torlanix.listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import checkout.CheckoutManager
import checkout.CheckoutState
import checkout.CheckoutState.Action.Calculate
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import couponwrapper.CouponWrapper.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun couponConfirmStoresFirstSelectionsAndCheckedMapBeforeCalculateThenCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CouponSelectorFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val wrappers = fragment.viewModel.wrappers as MutableLiveData
        val manager = CheckoutManager.shared
        manager.setAction(CheckoutState.Action.None)
        val states = ArrayList<CheckoutState>()
        val observer = androidx.lifecycle.Observer<CheckoutState> { states.add(it) }
        manager.state.observeForever(observer)

        wrappers.value = listOf(SelectableCoupon(1, false), SelectableCoupon(2, true), SelectableCoupon(3, true),
            CheckableCoupon(4, true), CheckableCoupon(4, false), CheckableCoupon(5, true), SelectableDiscount(9, true))
        ClickDispatcher(fragment).onClick(View(activity))
        assertEquals(CheckoutState(2, mapOf(4L to false, 5L to true), 9, Calculate), states.first { it.action == Calculate })
        assertTrue(activity.isFinishing)

        wrappers.value = null
        ClickDispatcher(fragment).onClick(View(activity))
        manager.state.removeObserver(observer)
        assertEquals(CheckoutState(0, emptyMap(), 0, Calculate), states.last())
    }
}
