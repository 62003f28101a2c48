package com.torlanix.data.model.shoppingcart.v4

/**
 * A sale page of the cart with the quantity that reaches a promotion; picUrl is protocol-relative
 * ("//...").
 */
data class SalePage(
    val salePageId: Int = 0,
    val picUrl: String? = null,
    val qty: Int? = null,
)
