package config

/** Shop-level display settings; categoryTypes are the sort/category keys the shop enables. */
data class ShopSetting(
    val categoryTypes: List<String> = emptyList(),
)
