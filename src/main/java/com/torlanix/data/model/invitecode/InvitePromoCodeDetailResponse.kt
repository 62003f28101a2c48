package com.torlanix.data.model.invitecode

import com.google.gson.JsonElement

/**
 * The details of an invitation promo code; data is kept as the server sent it.
 */
data class InvitePromoCodeDetailResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
