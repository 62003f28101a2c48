package theme

import android.graphics.Color
import androidx.core.content.ContextCompat
import appcore.AppSingleton

/** Turns a shop colour into a colour int, falling back to a colour resource. */
class ColorResolver private constructor() {

    fun resolveColor(color: String?, defaultColorRes: Int): Int {
        if (!color.isNullOrBlank()) {
            try {
                return Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                // falls back to the default below
            }
        }
        return ContextCompat.getColor(AppSingleton.getInstance().appContext, defaultColorRes)
    }

    companion object {
        private val INSTANCE = ColorResolver()

        @JvmStatic
        fun getInstance(): ColorResolver = INSTANCE
    }
}
