package color

/** The shop's theme colours: a colour the shop overrides is swapped for the shop's own. */
class ColorManager private constructor() {

    private val overrides = HashMap<Int, Int>()

    fun setOverride(color: Int, shopColor: Int) {
        overrides[color] = shopColor
    }

    fun resolveColor(color: Int): Int = overrides[color] ?: color

    companion object {
        private val INSTANCE = ColorManager()

        @JvmStatic
        fun getInstance(): ColorManager = INSTANCE
    }
}
