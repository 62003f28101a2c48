package uikit

/** The shop's theme colours; a colour the shop did not set falls back to the given default. */
class ThemeColors private constructor() {

    @Volatile
    var backgroundColor: Int? = null

    fun getBackgroundColor(defaultColor: Int): Int = backgroundColor ?: defaultColor

    companion object {
        private val INSTANCE = ThemeColors()

        @JvmStatic
        fun getInstance(): ThemeColors = INSTANCE
    }
}
