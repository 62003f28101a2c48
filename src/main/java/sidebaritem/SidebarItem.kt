/*
 * Sidebar entries. Default holds the title, an icon URL or resource, click and expiring-dot flags,
 * and a label.
 */
package sidebaritem

import navmodel.NavLabel

sealed class SidebarItem {
    data class Default(
        val title: String?,
        val iconUrl: String?,
        val iconRes: Int,
        val shouldEnableClickEvent: Boolean,
        val hasExpiringDotItem: Boolean,
        val label: NavLabel?,
    ) : SidebarItem()
}
