/*
 * Fixed screens are data objects; Line and Content carry their URL, or title and module type.
 */
package navmodel

import infomodule.InfoModuleType

/** Destinations of the navigation page. */
sealed class NavType {
    data object Invite : NavType()
    data object About : NavType()
    data object Settings : NavType()
    data object Language : NavType()
    data object Currency : NavType()

    data class Line(val url: String) : NavType()

    data class Content(val title: String, val type: InfoModuleType) : NavType()
}
