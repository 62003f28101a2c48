package com.torlanix.data.model.invitecode

import com.google.gson.JsonElement

/**
 * The member's invitation history; data is kept as the server sent it.
 */
data class InviteHistoryResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
