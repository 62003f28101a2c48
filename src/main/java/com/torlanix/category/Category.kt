package com.torlanix.category

/** Sort orders offered on search and category results; key is the shop setting's value. */
enum class Category(val key: String) {
    Recommended("Recommended"),
    Newest("Newest"),
    BestSelling("BestSelling"),
    Price("Price");

    companion object {
        @JvmStatic
        fun fromKey(key: String): Category? = values().firstOrNull { it.key.equals(key, ignoreCase = true) }
    }
}
