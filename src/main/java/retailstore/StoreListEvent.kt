package retailstore

/** Whether the pickup-store list has stores to show. */
data class StoreListEvent(val hasStores: Boolean)
