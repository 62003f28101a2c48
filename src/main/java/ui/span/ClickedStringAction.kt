/*
 * Turns a string callback into a View handler that passes the fixed value.
 */
package ui.span

import android.view.View

class ClickedStringAction(val callback: (String)->Unit, val value: String): Function1<View, Unit> {
    override fun invoke(v: View) = callback.invoke(value)
}
