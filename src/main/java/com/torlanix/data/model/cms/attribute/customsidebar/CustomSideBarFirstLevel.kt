package com.torlanix.data.model.cms.attribute.customsidebar

/** An entry of the CMS custom sidebar; entries with children are groups. */
data class CustomSideBarFirstLevel(
    val text: String? = null,
    val linkUrl: String? = null,
    val childList: List<CustomSideBarFirstLevel>? = null,
)
