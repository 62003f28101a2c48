package g2

/**
 * The shop's market, from its ISO country code.
 */
enum class Country(val code: String) {
    Tw("TW");

    companion object {
        @JvmStatic
        fun from(code: String?): Country? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
