package com.torlanix.data.model.apiresponse

/** A server return code with its message. */
data class ReturnCode(
    val code: String = "",
    val message: String? = null,
)
