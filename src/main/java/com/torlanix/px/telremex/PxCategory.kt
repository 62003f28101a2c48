package com.torlanix.px.telremex

/** A sale-page category of the PX shop, shown as one tab. */
data class PxCategory(
    val id: Int = 0,
    val title: String = "",
)
