package com.torlanix.px.telremex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telremex.observer.NextSortEvent
import app.telremex.observer.PreviousSortEvent
import app.telremex.observer.SortSelectedEvent
import app.telremex.observer.ToastMessage
import config.NyConfigV2
import kotlinx.coroutines.launch
import livedata.EventLiveData
import logging.ErrorLogger

/**
 * State of the PX sale-page main screen: categories, sort and the one-shot events the screen
 * reacts to; the layout is SalePageViewModel's viewMode.
 */
class PxSalePageViewModel : ViewModel() {

    enum class PresentationModeType {
        MULTIPLE_COLUMN,
        SINGLE_COLUMN
    }

    val repository = PxSalePageRepository()

    val categories = MutableLiveData<List<PxCategory>>()
    val toastMessage = EventLiveData<ToastMessage>()
    val reload = EventLiveData<Int>()
    val nextSortEvent = EventLiveData<NextSortEvent>()
    val previousSortEvent = EventLiveData<PreviousSortEvent>()
    val sortSelected = EventLiveData<SortSelectedEvent>()
    val shareUrl = EventLiveData<String>()

    /** The sort ids in tab order. */
    var sortIds: List<Int> = DEFAULT_SORTS

    var selectedSort: Int = DEFAULT_SORTS.first()
        private set

    var currentCategory: PxCategory? = null

    fun loadCategories() {
        viewModelScope.launch {
            try {
                categories.value = repository.getCategories()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                toastMessage.value = ToastMessage(e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /** The sort after the selected one, or null at the last. */
    fun nextSort(): Int? = sortIds.getOrNull(sortIds.indexOf(selectedSort) + 1)

    /** The sort before the selected one, or null at the first. */
    fun previousSort(): Int? = sortIds.indexOf(selectedSort).let { if (it > 0) sortIds[it - 1] else null }

    /** Selects the sort; its tab follows through sortSelected. */
    fun selectSort(sort: Int) {
        selectedSort = sort
        sortSelected.value = SortSelectedEvent(sort)
    }

    fun shareTitle(): String = currentCategory?.title ?: ""

    fun shareLink(): String =
        NyConfigV2.webBaseUrl + "salepage/category/" + (currentCategory?.id ?: 0) + "?shopId=" + NyConfigV2.shopId

    fun requestShare() {
        shareUrl.value = shareLink()
    }

    private companion object {
        val DEFAULT_SORTS = listOf(0, 1, 2, 3)
    }
}
