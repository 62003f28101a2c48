package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.JsonElement

/**
 * The shop's payment and shipping display settings; data is kept as the server sent it.
 */
data class ShopPayShippingReturnCode(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
