package storeevent

import storemodel.RetailStoreWrapper

/** The stores of the list popup arrived. */
data class StoresLoaded(val stores: List<RetailStoreWrapper>)

/** The stores arrived along with a notice the popup must show. */
data class StoresLoadedWithNotice(val stores: List<RetailStoreWrapper>)

/** The store list started or stopped loading. */
data class LoadingChanged(val isLoading: Boolean)
