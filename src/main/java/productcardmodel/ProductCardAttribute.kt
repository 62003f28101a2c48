package productcardmodel

/** How a list shows its product cards; imgRatio is "width:height", e.g. "1:1". */
data class ProductCardAttribute(
    val isFavButtonVisible: Boolean = true,
    val isShoppingCartButtonVisible: Boolean = true,
    val imgRatio: String? = null,
)
