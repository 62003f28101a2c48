package theme

/** Theme colours the shop set, as "#RRGGBB" text; null when the shop set none. */
object ThemeSettings {

    @JvmStatic
    var subThemeColorValue: String? = System.getProperty("torlanix.subThemeColor")

    @JvmStatic
    fun subThemeColor(): String? = subThemeColorValue
}
