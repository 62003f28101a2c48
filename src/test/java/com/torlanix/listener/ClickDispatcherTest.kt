/*
 * Adds a CouponSelectorFragment to an activity, sets its view model's coupon list by hand and
 * clicks through ClickDispatcher. From the shared CheckoutManager's recorded states it checks that
 * a Calculate state carries the chosen coupon, checkbox map and discount. It also checks that the
 * activity finishes.
 */
package com.torlanix.listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import checkout.CheckoutManager
import checkout.CheckoutState
import checkout.CheckoutState.Action.*
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import couponwrapper.CouponWrapper.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun couponConfirmWritesSelectionsBeforeCalculateThenCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CouponSelectorFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val states = ArrayList<CheckoutState>()
        val observer = Observer<CheckoutState>(states::add)
        // Resets the action to None before observing so recording starts from a known state;
        // observeForever needs no lifecycle owner, and the observer is removed at the end.
        CheckoutManager.shared.run { setAction(None); state.observeForever(observer) }

        (fragment.viewModel.wrappers as MutableLiveData).value = listOf(SelectableCoupon(1, false),
            SelectableCoupon(2, true), SelectableCoupon(3, true), CheckableCoupon(4, true),
            CheckableCoupon(4, false), CheckableCoupon(5, true), SelectableDiscount(9, true))
        // Coupons 2 and 3 are both selected and the first, 2, is expected; coupon 4 appears
        // checked and then unchecked, and the later false is kept; discount 9 is the selected one.
        ClickDispatcher(fragment).onClick(View(activity))
        assertEquals(CheckoutState(2, mapOf(4L to false, 5L to true), 9, Calculate), states.first { it.action == Calculate })
        assertTrue(activity.isFinishing)
        CheckoutManager.shared.state.removeObserver(observer)
    }
}
