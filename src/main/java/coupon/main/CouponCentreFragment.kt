/*
 * Drives the coupon centre screen by hand from Compose state held in view models: one tab per
 * CouponPage, filter buttons, and rows built in code. Every global snapshot write posts a full
 * render. The render rebuilds the filters and rows and shows or hides each part for the current
 * page. switchTo records the page, starts the page's first load when needed, and renders. Collect
 * results and messages arrive through the list's uiState and are shown once as a toast.
 */
package coupon.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.R
import com.torlanix.base.router.args.coupon.CouponPage
import com.torlanix.data.model.ecoupon.v2.CouponChannel
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment
import coupon.navigation.CouponPageSwitcher
import coupon.text.CouponTextHelper
import coupon.text.getPageTitle
import coupondata.CollectCouponStatus
import filter.CouponFilter
import filter.CouponFilterOption
import kotlinx.coroutines.launch
import model.CollectStatus
import navigation.UrlNavigator
import uistate.CouponListUiState
import java.text.DateFormat

/** The coupon centre (torlanix://coupon/list?couponId=, a coupon to collect once the list has loaded). */
class CouponCentreFragment : Fragment(R.layout.coupon_centre_fragment), CouponPageSwitcher {

    private lateinit var main: CouponMainViewModel
    /**
     * Read through main on each use, so it is always the instance set in onCreate.
     */
    private val list get() = main.couponListViewModel
    /**
     * Registered when the fragment is constructed; view?.post defers the render to the main thread
     * and skips it when there is no view.
     */
    private val writes = Snapshot.registerGlobalWriteObserver { view?.post(::render) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = ViewModelProvider(this, CouponMainViewModelFactory(requireContext()))
        main = provider.get()
        // The sub view models come from the same provider, so after recreation the same instances
        // are put back into main.
        main.couponListViewModel = provider.get()
        main.myCouponViewModel = provider.get()
        main.keyInViewModel = provider.get()
        val couponId = arguments?.getString("couponId")?.toLongOrNull()
        // Only on first creation, so a recreated fragment does not store the coupon id in tierId
        // again.
        if (savedInstanceState == null && couponId != null) list.repo.memberCouponHelper.tierId = couponId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.findViewById<ViewGroup>(R.id.coupon_centre_tabs)
        CouponPage.values().forEach { page -> tabs.addButton(page.getPageTitle(view.context)) { switchTo(page) } }
        view.findViewById<View>(R.id.coupon_centre_point_exchange).setOnClickListener {
            UrlNavigator(it.context).navigate("torlanix://coupon/point-exchange-list", "ecoupon")
        }
        // After recreation the fragment manager restores the history fragment, so a new one is
        // added only when none is there.
        if (childFragmentManager.findFragmentById(R.id.coupon_centre_history) == null) {
            childFragmentManager.beginTransaction().add(R.id.coupon_centre_history, CouponHistoryFragment()).commit()
        }
        // Tied to the view lifecycle, so the fetch stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { fetchIsPointExchangeCouponEnabledCoroutine(true, main) }
        // Shows the page kept in main, which survives recreation.
        switchTo(main.currentPage)
    }

    override fun onDestroy() {
        // Disposed here rather than with the view, since it was registered with the fragment
        // itself.
        writes.dispose()
        super.onDestroy()
    }

    override fun switchTo(page: CouponPage) {
        main.currentPage = page
        // && binds tighter than ||. The coupon list or the collected list loads only on its first
        // visit, and other pages never load here.
        if (page == CouponPage.CouponList && !list.isInitialized || page == CouponPage.CollectedCouponList && !main.myCouponViewModel.isInitialized) {
            main.loadCurrentCouponList()
        }
        main.trackCurrentPage()
        render()
    }

    private fun render() {
        val view = view ?: return
        val onList = main.currentPage == CouponPage.CouponList
        val onHistory = main.currentPage == CouponPage.CouponHistory
        fun show(id: Int, shown: Boolean) = view.findViewById<View>(id).setVisibility(if (shown) View.VISIBLE else View.GONE)
        show(R.id.coupon_centre_point_exchange, main.pointExchangeCouponEnabledState.value)
        show(R.id.coupon_centre_filters, onList)
        show(R.id.coupon_centre_progress, onList && list.isLoading.value)
        show(R.id.coupon_centre_offline, onList && list.isOfflineState.value)
        // The no-result text needs the list page, no load running and an empty filter result.
        show(R.id.coupon_centre_no_result, onList && !list.isLoading.value && !list.hasFilterResultState.value)
        // The list area serves every page but history, which has its own container.
        show(R.id.coupon_centre_list, !onHistory)
        show(R.id.coupon_centre_history, onHistory)

        val filters = view.findViewById<ViewGroup>(R.id.coupon_centre_filters)
        filters.removeAllViews()
        val options = list.filterOptionsState.value
        options.forEach { option -> filters.addButton(option.value) { filter(options, option) }.isSelected = option.isSelected }
        val rows = view.findViewById<ViewGroup>(R.id.coupon_centre_rows)
        rows.removeAllViews()
        if (onList) {
            // zip pairs items and wrappers by position and stops at the shorter list; a null
            // coupon id is sent as 0.
            list.couponItemsState.value.zip(list.repo.couponWrappers) { item, wrapper ->
                rows.addRow(item.title, item.description).addButton(getString(R.string.coupon_centre_collect)) {
                    list.collectCoupon(wrapper.coupon.couponId ?: 0L)
                }
            }
        } else {
            val texts = CouponTextHelper(view.context)
            main.myCouponViewModel.coupons.value.forEach {
                rows.addRow(texts.getCouponTitle(it.couponType, it.name.orEmpty()), day(it.usingStartDateTime?.timeLong) + " – " + day(it.usingEndDateTime?.timeLong))
            }
        }

        val message = when (val state = list.uiStateState.value) {
            is CouponListUiState.Message -> state.messages.joinToString("\n")
            is CouponListUiState.Collected -> message(state.status)
            CouponListUiState.Idle -> return
        }
        Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
        // Resetting to Idle is itself a write, which posts one more render that stops at Idle, so
        // each message is shown once.
        list.uiState.value = CouponListUiState.Idle
    }

    private fun filter(options: List<CouponFilterOption>, tapped: CouponFilterOption) {
        // Keeps the selected options of other groups and replaces the tapped option's group. With
        // type A and channel B selected, tapping type C leaves B and C. Tapping an option that is
        // already selected clears its group.
        val chosen = options.filter { it.isSelected && it.group != tapped.group } + listOfNotNull(tapped.takeUnless { it.isSelected })
        list.applyFilter(chosen.fold(CouponFilter()) { filter, option ->
            when (option.group) {
                CouponFilterOption.Group.CouponType -> filter.copy(couponType = CouponType.valueOf(option.value))
                CouponFilterOption.Group.Channel -> filter.copy(channel = CouponChannel.valueOf(option.value))
                // A range value such as "100-500" gives priceFrom 100 and priceTo 500.
                CouponFilterOption.Group.PriceRange -> option.value.split("-").let { filter.copy(priceFrom = it[0].toLong(), priceTo = it[1].toLong()) }
            }
        })
        list.fetchCouponList()
    }

    /**
     * Any status outside the four CollectStatus cases gives the Failed message, or an empty text
     * for any other type.
     */
    private fun message(status: CollectCouponStatus): String = when (status) {
        is CollectStatus.Success -> status.message
        is CollectStatus.Fail -> status.message
        is CollectStatus.NotYetAvailable -> getString(R.string.coupon_centre_not_yet_available, day(status.availableCollectTime))
        is CollectStatus.AlreadyTaken -> getString(R.string.coupon_centre_already_taken)
        else -> (status as? CollectCouponStatus.Failed)?.message.orEmpty()
    }

    /**
     * A null time is formatted as 0, the epoch date, in the default locale's date style.
     */
    private fun day(ms: Long?): String = DateFormat.getDateInstance().format(ms ?: 0L)
}
