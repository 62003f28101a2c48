package com.torlanix.data.model.login

/**
 * returnCode API3701: the number belongs to a member; API3702: no member has it.
 */
data class CheckPhoneNumberResponse(
    val returnCode: String? = null,
    val message: String? = null,
)
