package retailstore

/** The pickup-store list after a search; isEmpty true shows the empty view. */
data class StoreListUiState(val isEmpty: Boolean)
