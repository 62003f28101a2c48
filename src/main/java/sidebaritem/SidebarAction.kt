/*
 * Pairs a sidebar entry's title with its action and nav label.
 */
package sidebaritem

import navmodel.Action
import navmodel.NavLabel

data class SidebarAction(
    val title: String,
    val action: Action,
    val label: NavLabel,
)
