/*
 * Runs a keyword store search as a suspend function object, replacing the view model's store list
 * with the results or with nothing on failure, then posts the empty-state event and UI state.
 */
package retailstore

import kotlinx.coroutines.CoroutineScope

import livedata.notifyChange

class SearchRetailStoreListCoroutine(
    private val viewModel: RetailStorePickupListViewModel,
    private val keyword: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The list is cleared and refilled in place, followed by a single notifyChange.
            viewModel.storeList.value.clear()
            viewModel.storeList.value.addAll(viewModel.repo.dataSource.searchRetailStores(keyword))
            viewModel.storeList.notifyChange()
        } catch (e: Exception) {
            // On failure the list is left empty
            viewModel.storeList.value.clear()
            viewModel.storeList.notifyChange()
        }
        // These posts run after both success and failure.
        RetailStorePickupListViewModel.updateEmptyState(viewModel)
        viewModel.uiState.value.postValue(StoreListUiState(viewModel.isStoreListEmpty()))
    }
}
