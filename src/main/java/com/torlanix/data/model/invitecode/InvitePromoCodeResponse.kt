package com.torlanix.data.model.invitecode

import com.google.gson.JsonElement

/**
 * An invitation promo code; data is kept as the server sent it.
 */
data class InvitePromoCodeResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
