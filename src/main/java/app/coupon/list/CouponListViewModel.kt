/*
 * Holds the coupon list screen's Compose state and loads it through the repo. Filter settings are
 * fetched first, and the current filter is then re-applied to the returned options. Coupon lists
 * are fetched with that filter, or with DEFAULT when the server reports no filter result.
 * Collecting a coupon reports its status through uiState and then reloads the list, and failures
 * inside the launched jobs are logged rather than rethrown.
 */
package app.coupon.list

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.ecoupon.v2.CouponFilterSetting
import coupondata.CollectCouponStatus
import filter.CouponFilter
import filter.CouponFilterOption
import filtering.CouponFilterApplier
import filtering.CouponFilterFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listitem.CouponListItem
import logging.ErrorLogger
import uistate.CouponListUiState

class CouponListViewModel(
    val repo: CouponListRepo
) : ViewModel() {

    var isInitialized = false

    /**
     * Starts true so the screen shows loading before the first fetch; InitialFetchLaunch clears it
     * in its finally block.
     */
    internal val isLoadingFlag = mutableStateOf(true)
    val isLoading: State<Boolean> get() = isLoadingFlag

    private val couponItems = mutableStateOf(emptyList<CouponListItem>())
    val couponItemsState: State<List<CouponListItem>> get() = couponItems

    private val filterOptions = mutableStateOf(emptyList<CouponFilterOption>())
    val filterOptionsState: State<List<CouponFilterOption>> get() = filterOptions

    private val hasFilterResult = mutableStateOf(false)
    val hasFilterResultState: State<Boolean> get() = hasFilterResult

    private val isFilterApplied = mutableStateOf(false)
    val isFilterAppliedState: State<Boolean> get() = isFilterApplied
    val uiState = mutableStateOf<CouponListUiState>(CouponListUiState.Idle)
    val uiStateState: State<CouponListUiState> get() = uiState

    internal val isOffline = mutableStateOf(false)
    val isOfflineState: State<Boolean> get() = isOffline

    /**
     * Replaced by applyFilter with the filter CouponFilterApplier returns, which may differ from
     * the one passed in.
     */
    private var currentFilter = CouponFilter.DEFAULT

    private var filterSetting = CouponFilterSetting.empty

    /**
     * Exceptions are not caught here and reach the caller.
     */
    internal suspend fun fetchFilterSetting() {
        val result = CouponFilterFetcher(repo.appSettings.getShopId())
            .fetch(currentFilter)
        val settings = result.data
        hasFilterResult.value = settings.hasFilterResult
        filterSetting = settings.filterSetting
        filterOptions.value = settings.filterOptions
        // Re-applies currentFilter to the freshly fetched options, so they reflect it and
        // isFilterApplied is recomputed.
        applyFilter(currentFilter)
        if (result.messages.isNotEmpty()) {
            uiState.value = CouponListUiState.Message(result.messages)
        }
    }

    fun applyFilter(filter: CouponFilter) {
        val newStates = CouponFilterApplier().applyFilter(filterOptionsState.value, filter)
        filterOptions.value = newStates.options
        currentFilter = newStates.filter
        isFilterApplied.value = currentFilter != CouponFilter.DEFAULT
    }

    fun fetchCouponList(): Job {
        // Set before launching so callers see loading at once; the finally block clears it whether
        // the fetch succeeds or throws.
        isLoadingFlag.value = true
        return viewModelScope.launch {
            try {
                // When the server gave no filter result, DEFAULT is sent even if currentFilter
                // holds a selection.
                val result = repo.fetchCouponList(
                    if (!hasFilterResultState.value) CouponFilter.DEFAULT else currentFilter
                )
                // Replaces the whole list; if the fetch throws, the previous items stay.
                couponItems.value = result.data.map {
                    CouponListItem(
                        title = repo.couponSorter.getTitle(it.coupon),
                        description = repo.couponSorter.getDescription(
                            couponDiscountType = it.discountType,
                            validDate = it.validDate,
                            minimumPurchaseAmount = it.minimumPurchaseAmount,
                            discountAmount = it.discountAmount
                        ),
                    )
                }
                if (result.messages.isNotEmpty()) {
                    uiState.value = CouponListUiState.Message(result.messages)
                }
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            } finally {
                isLoadingFlag.value = false
            }
        }
    }

    fun collectCoupon(couponId: Long): Job {
        isLoadingFlag.value = true
        return viewModelScope.launch {
            try {
                uiState.value = CouponListUiState.Collected(repo.generalCollectCoupon(couponId = couponId).status)
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                // A failure still yields a Collected state, with Failed carrying an empty message,
                // so the UI always gets an outcome.
                uiState.value = CouponListUiState.Collected(CollectCouponStatus.Failed(""))
            } finally {
                isLoadingFlag.value = false
                // This starts a separate job in viewModelScope that is not a child of this
                // coroutine, so joining the Job returned by collectCoupon does not wait for the
                // refresh. It also sets loading back to true right after it was cleared.
                fetchCouponList()
            }
        }
    }
}
