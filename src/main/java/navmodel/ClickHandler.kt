package navmodel

import sidebaritem.SidebarAction

/** How a tap is handled; sidebar entries carry the action with its title and analytics label. */
sealed class ClickHandler {
    data class Sidebar(val action: SidebarAction) : ClickHandler()
}
