package com.torlanix.data.model.shoppingcart.v4

/**
 * The member's cart as the server keeps it; sent back when the payment process is requested.
 */
data class ShoppingCart(
    val shopId: Int = 0,
    val cartId: String = "",
    val data: ShoppingCartData? = null,
    val message: String? = null,
)
