package com.torlanix.data.model.promotion.v3

import com.google.gson.JsonElement

/**
 * Whether the member is in the promotion's scopes; data is kept as the server sent it.
 */
data class PromotionEngineIsMatchedUserScopesReturnCode(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
