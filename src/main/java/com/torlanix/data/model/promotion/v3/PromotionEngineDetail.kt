package com.torlanix.data.model.promotion.v3

import com.google.gson.JsonElement

/**
 * A promotion engine's rules; data is kept as the server sent it.
 */
data class PromotionEngineDetail(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
