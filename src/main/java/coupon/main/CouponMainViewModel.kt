/*
 * Coordinates the coupon screen by holding login and point-exchange flags as Compose state,
 * tracking which page is shown, and driving the child view models for the coupon list, collected
 * coupons and key entry. loadCurrentCouponList syncs the login flag, redeems any stored key, then
 * starts the current page's initial fetch on that child's own scope. resetInitialized clears both
 * list children's initialized flags, and trackCurrentPage sends one analytics event per known
 * page.
 */
package coupon.main

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.base.router.args.coupon.CouponPage
import couponkey.CouponKeyViewModel
import app.coupon.list.CouponListViewModel
import app.coupon.list.InitialFetchLaunch
import couponres.R
import kotlinx.coroutines.launch
import login.LoginManager
import mycoupon.CollectedCouponViewModel
import mycoupon.myCouponInitialFetch

class CouponMainViewModel(
    val repo: CouponMainRepo
) : ViewModel() {

    /**
     * These lateinit children must be assigned before loadCurrentCouponList or resetInitialized
     * run. Otherwise the first access throws UninitializedPropertyAccessException.
     */
    internal lateinit var couponListViewModel: CouponListViewModel
    internal lateinit var myCouponViewModel: CollectedCouponViewModel
    internal lateinit var keyInViewModel: CouponKeyViewModel

    /**
     * Within this file it is written only in loadCurrentCouponList, when it differs from
     * LoginManager.isLoggedIn; readers use memberLoggedInState.
     */
    val _memberLoggedIn = mutableStateOf(false)
    internal val memberLoggedInState: State<Boolean> = _memberLoggedIn

    /**
     * Written by the point-exchange fetch coroutine, which falls back to false on failure; the UI
     * reads pointExchangeCouponEnabledState.
     */
    val _pointExchangeCouponEnabled = mutableStateOf(false)
    internal val pointExchangeCouponEnabledState: State<Boolean> = _pointExchangeCouponEnabled

    /**
     * Picks which child loadCurrentCouponList refreshes and which event trackCurrentPage sends; it
     * starts as CouponList.
     */
    internal var currentPage: CouponPage = CouponPage.CouponList

    internal fun loadCurrentCouponList() {
        // The comparison means the state is written only when the login status has actually
        // changed.
        if (memberLoggedInState.value != LoginManager.isLoggedIn) {
            _memberLoggedIn.value = LoginManager.isLoggedIn
        }

        // a coupon key saved before login is exchanged once the member is logged in
        val couponKey = keyInViewModel.repo.prefs.couponKey
        if (LoginManager.isLoggedIn && couponKey.isNotEmpty()) {
            keyInViewModel.exchangeCouponKey(couponKey)
            // The stored key is cleared right after the exchange call, so a later load does not
            // exchange it again; an empty key skips this whole step.
            keyInViewModel.repo.prefs.couponKey = ""
        }

        when (currentPage) {
            CouponPage.CouponList -> {
                // The loading flag is set synchronously before launching, so the child shows
                // loading at once; the fetch runs in the child's scope and is cancelled with that
                // child, not with this view model.
                couponListViewModel.isLoadingFlag.value = true
                couponListViewModel.viewModelScope.launch {
                    InitialFetchLaunch(true, couponListViewModel).invoke()
                }
            }

            // Same pattern for collected coupons; any other page, such as CouponHistory, starts no
            // fetch.
            CouponPage.CollectedCouponList -> {
                myCouponViewModel.isLoadingFlag.value = true
                myCouponViewModel.viewModelScope.launch {
                    myCouponInitialFetch(true, myCouponViewModel)
                }
            }

            else -> {}
        }
    }

    /**
     * Only the two list children are reset; keyInViewModel is left as it is.
     */
    internal fun resetInitialized() {
        couponListViewModel.apply {
            isInitialized = false
        }
        myCouponViewModel.apply {
            isInitialized = false
        }
    }

    /**
     * Each of the three known pages sends one event named by its own string resource, with
     * coupon_area as the second argument; any other page sends nothing.
     */
    internal fun trackCurrentPage() {
        val couponAnalytics = repo.couponAnalytics
        when (currentPage) {
            CouponPage.CouponList -> couponAnalytics.getTracker().sendEvent(
                couponAnalytics.context.getString(R.string.fa_coupon_list_v2),
                couponAnalytics.context.getString(R.string.coupon_area),
                null,
                false
            )
            CouponPage.CollectedCouponList -> couponAnalytics.getTracker().sendEvent(
                couponAnalytics.context.getString(R.string.fa_my_coupon_list_v2),
                couponAnalytics.context.getString(R.string.coupon_area),
                null,
                false
            )
            CouponPage.CouponHistory -> couponAnalytics.getTracker().sendEvent(
                couponAnalytics.context.getString(R.string.fa_e_coupon_history),
                couponAnalytics.context.getString(R.string.coupon_area),
                null,
                false
            )
            else -> {}
        }
    }

}
