package com.torlanix.data.model.promotion.discount

import com.google.gson.JsonElement

/**
 * One page of discount promotions; data is kept as the server sent it.
 */
data class PromotionDiscount(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
