package s2

/**
 * The app-wide blur mode: while enabled, images show a blur placeholder instead of their content.
 */
class BlurModeConfig private constructor() {

    @Volatile
    var enabled: Boolean = java.lang.Boolean.getBoolean("torlanix.blurMode")

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmStatic
        val instance = BlurModeConfig()
    }
}
