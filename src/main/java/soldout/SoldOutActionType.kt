package soldout

/** What a sold-out card offers: nothing more, or a restock notice. */
enum class SoldOutActionType {
    OUT_OF_STOCK,
    RESTOCK_NOTIFICATION;

    companion object {
        @JvmStatic
        fun from(name: String?): SoldOutActionType =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: OUT_OF_STOCK
    }
}
