package com.torlanix.data.model.displaytag

/** Tags shown together on a product card, e.g. "New" or "Hot". */
data class DisplayTagGroup(
    val group: String = "",
    val tags: List<String> = emptyList(),
)
