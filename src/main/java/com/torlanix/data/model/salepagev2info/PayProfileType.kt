package com.torlanix.data.model.salepagev2info

/** A payment option of a sale page. */
data class PayProfileType(
    val payProfileTypeDef: String = "",
    val displayName: String = "",
)
