package app.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object HideKeyboardUtils {

    /**
     * Hides the soft keyboard shown for view's window, if any.
     */
    fun tryHideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
