package app.productcard

/** The quantity of a product card's sale page already in the cart. */
data class ProductCartQtyWrapper(
    val skuId: Int? = null,
    val qty: Int = 0,
)
