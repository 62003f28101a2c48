package app.reload

import v8.Ids
import v8.Layouts

/**
 * Resource ids of the reload action menu item and its action view.
 */
object ReloadIds {
    /**
     * JvmField exposes these as plain static fields to Java callers.
     */
    @JvmField
    val reloadMenu = Ids.reload_menu
    @JvmField
    val actionViewReloadIcon = Layouts.action_view_reload_icon
}
