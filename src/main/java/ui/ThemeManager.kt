/*
 * One shared instance, reached through getInstance, holds four nullable colour fields that any
 * thread may set. Label and badge getters skip the resource step and fall back straight to the
 * caller's default.
 */
package ui

import android.content.res.Resources
import androidx.core.content.ContextCompat
import appcore.AppSingleton

/**
 * The shop's theme colours. A colour the shop has set wins; otherwise the app's colour resource,
 * and without a readable resource the caller's default.
 */
class ThemeManager private constructor() {

    /**
     * Volatile, so a colour set on one thread is seen by readers on others; null means unset.
     */
    @Volatile
    var mainThemeColor: Int? = null

    @Volatile
    var subThemeColor: Int? = null

    @Volatile
    var labelColor: Int? = null

    @Volatile
    var badgeColor: Int? = null

    fun getMainThemeColor(defaultColor: Int, colorRes: Int): Int = mainThemeColor ?: resourceColor(colorRes, defaultColor)

    fun getSubThemeColor(defaultColor: Int, colorRes: Int): Int = subThemeColor ?: resourceColor(colorRes, defaultColor)

    fun getLabelColor(defaultColor: Int): Int = labelColor ?: defaultColor

    fun getBadgeColor(defaultColor: Int): Int = badgeColor ?: defaultColor

    /**
     * If reading the application context throws UninitializedPropertyAccessException, or the id
     * names no colour, defaultColor is returned instead of an exception.
     */
    private fun resourceColor(colorRes: Int, defaultColor: Int): Int =
        try {
            ContextCompat.getColor(AppSingleton.getInstance().appContext, colorRes)
        } catch (e: UninitializedPropertyAccessException) {
            defaultColor
        } catch (e: Resources.NotFoundException) {
            defaultColor
        }

    companion object {
        private val INSTANCE = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = INSTANCE
    }
}
