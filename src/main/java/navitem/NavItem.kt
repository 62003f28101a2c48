package navitem

import navmodel.Action
import navmodel.ClickHandler
import navmodel.NavLabel

/** A row of the navigation page: a section header or a clickable entry. */
sealed class NavItem {

    data class Clickable(
        val title: String,
        val action: Action,
        val clickHandler: ClickHandler,
        val iconUrl: String? = null,
        val label: NavLabel,
    ) : NavItem()

    data class Header(val title: String) : NavItem()
}
