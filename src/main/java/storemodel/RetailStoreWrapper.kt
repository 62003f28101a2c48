package storemodel

/** A retail store in a pickup list; distance is in kilometres from the member. */
data class RetailStoreWrapper(
    val storeId: Int = 0,
    val storeName: String = "",
    val address: String = "",
    val distance: Double = 0.0,
    var isSelected: Boolean = false,
)
