/*
 * Exposes the reload icon action-view layout id as a Java field.
 */
package v8

import app.R

object Layouts {
    @JvmField
    val action_view_reload_icon = R.layout.action_view_reload_icon
}
