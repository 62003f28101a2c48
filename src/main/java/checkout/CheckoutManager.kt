/*
 * Keeps the checkout choices in one LiveData: each setter copies the current state with one field
 * changed and publishes the copy, so observers receive a whole CheckoutState each time.
 */
package checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the checkout's [CheckoutState]; every change is published to [state].
 */
class CheckoutManager {

    private val mutableState = MutableLiveData(CheckoutState())
    val state: LiveData<CheckoutState> get() = mutableState

    private val current: CheckoutState get() = mutableState.value ?: CheckoutState()

    fun setSelectedCouponId(id: Long) {
        mutableState.value = current.copy(selectedCouponId = id)
    }

    fun setCheckedCoupons(checkedCoupons: Map<Long, Boolean>) {
        // Copied into a new HashMap, so later changes to the caller's map don't reach the
        // published state.
        mutableState.value = current.copy(checkedCoupons = HashMap(checkedCoupons))
    }

    fun setSelectedDiscountId(id: Long) {
        mutableState.value = current.copy(selectedDiscountId = id)
    }

    fun setAction(action: CheckoutState.Action) {
        mutableState.value = current.copy(action = action)
    }

    companion object {
        /** The checkout in progress, shared by the checkout screens. */
        @JvmStatic
        val shared: CheckoutManager = CheckoutManager()
    }
}
