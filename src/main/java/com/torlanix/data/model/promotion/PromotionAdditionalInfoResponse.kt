package com.torlanix.data.model.promotion

import com.google.gson.JsonElement

/**
 * Extra texts of a promotion; data is kept as the server sent it.
 */
data class PromotionAdditionalInfoResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
