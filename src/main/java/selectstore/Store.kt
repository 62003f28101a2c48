package selectstore

data class Store(
    val id: Long,
    val name: String,
    val address: String?
)

/**
 * A store row's data; a collapsed row shows only the store's name.
 */
class StoreItem(val store: Store, var isCollapsed: Boolean = true)

fun interface OnStoreSelectedListener {
    /** [store] is null when the member picks "no store". */
    fun onStoreSelected(store: Store?)
}
