package model

/** A product item and the option picked for it; restricted items need a confirmation first. */
data class ItemInfo(
    val id: Int,
    val optionId: Int,
    val title: String = "",
    val requiresConfirmation: Boolean = false,
    val options: List<ItemInfo> = emptyList(),
)
