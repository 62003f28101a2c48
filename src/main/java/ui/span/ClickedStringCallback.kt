/*
 * Holds a fixed string and forwards it to callback whenever invoked with a View.
 */
package ui.span

import android.view.View

class ClickedStringCallback(val callback: (String)->Unit, val value: String): Function1<View, Unit> {
    override fun invoke(v: View) {
        callback.invoke(value)
    }
}
