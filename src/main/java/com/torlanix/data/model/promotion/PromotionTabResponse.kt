package com.torlanix.data.model.promotion

import com.google.gson.JsonElement

/**
 * The promotion tabs of the shop; data is kept as the server sent it.
 */
data class PromotionTabResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
