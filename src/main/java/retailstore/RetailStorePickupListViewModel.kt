/*
 * Holds the state of the store pickup list: a repository, event channels that are created on first
 * use, and two lists that are never null. SearchRetailStoreListCoroutine fills storeList in place
 * and then calls updateEmptyState, which posts whether any stores were found.
 */
package retailstore

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import storemodel.RetailStoreWrapper

import livedata.SingleLiveEvent
import livedata.EventLiveData
import livedata.NotNullLiveData

@StabilityInferred(parameters = 0)
class RetailStorePickupListViewModel : ViewModel() {

    val repo: RetailStoreRepository = RetailStoreRepository()

    /**
     * Each lazy channel is created on its first value access, and observers and posters share that
     * one instance.
     */
    val resultState: Lazy<StateResultEvent> = lazy { StateResultEvent() }

    val uiState: Lazy<SingleLiveEvent<StoreListUiState>> = lazy { SingleLiveEvent() }

    val emptyStateEvent: Lazy<SingleLiveEvent<StoreListEvent>> = lazy { SingleLiveEvent() }

    val errorEvent: Lazy<SingleLiveEvent<Throwable>> = lazy { SingleLiveEvent() }

    val loadingEvent: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }

    val pickupEvent: Lazy<EventLiveData<PickupListEvent>> = lazy { EventLiveData() }

    /**
     * The list is changed in place, so observers learn of a change only through notifyChange.
     */
    val storeList: NotNullLiveData<MutableList<RetailStoreWrapper>> = NotNullLiveData(mutableListOf())

    val filteredStoreList: NotNullLiveData<MutableList<RetailStoreWrapper>> = NotNullLiveData(mutableListOf())

    /**
     * Only storeList is checked; filteredStoreList plays no part in this result.
     */
    fun isStoreListEmpty(): Boolean {
        return storeList.value.isEmpty()
    }

    companion object {
        @JvmStatic
        fun updateEmptyState(viewModel: RetailStorePickupListViewModel) {
            // The event holds true when stores exist, the opposite of isStoreListEmpty; postValue
            // lets it run off the main thread.
            viewModel.emptyStateEvent.value.postValue(StoreListEvent(!viewModel.isStoreListEmpty()))
        }
    }
}
