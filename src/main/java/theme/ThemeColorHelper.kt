/*
 * Singleton whose getThemeColor reads the theme_color resource through AppSingleton's application
 * context on every call.
 */
package theme

import androidx.core.content.ContextCompat
import app.R
import appcore.AppSingleton

/** The shop's main theme colour. */
class ThemeColorHelper private constructor() {

    fun getThemeColor(): Int =
        ContextCompat.getColor(AppSingleton.getInstance().appContext, R.color.theme_color)

    companion object {
        private val INSTANCE = ThemeColorHelper()

        @JvmStatic
        fun getInstance(): ThemeColorHelper = INSTANCE
    }
}
