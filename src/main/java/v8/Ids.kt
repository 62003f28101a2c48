/*
 * Exposes the reload menu item's resource id as a Java field.
 */
package v8

import app.R

object Ids {
    @JvmField
    val reload_menu = R.id.reload_menu
}
