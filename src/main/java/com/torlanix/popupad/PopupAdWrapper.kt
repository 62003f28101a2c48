package com.torlanix.popupad

/**
 * Popup ad to show at startup: its image and where a tap leads.
 */
data class PopupAdWrapper(
    val id: Long,
    val imageUrl: String,
    val linkUrl: String?
)
