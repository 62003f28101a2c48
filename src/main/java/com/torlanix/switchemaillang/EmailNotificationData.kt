package com.torlanix.switchemaillang

/** The member's email notification setting: whether mails are sent, and in which language. */
data class EmailNotificationData(
    val isEnabled: Boolean = true,
    val emailLangType: String = "",
)
