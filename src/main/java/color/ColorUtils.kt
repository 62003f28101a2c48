package color

object ColorUtils {

    private val COLOR_CODE = Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

    /** True for "#RRGGBB" and "#AARRGGBB", the forms Color.parseColor reads for sure. */
    @JvmStatic
    fun isValidColorCode(colorCode: String?): Boolean = colorCode != null && COLOR_CODE.matches(colorCode)
}
