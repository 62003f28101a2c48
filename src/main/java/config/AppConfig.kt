/*
 * Gives Java and Kotlin callers the shop id and the shop's member-card and country settings. The
 * getters read the companion vars on each call, so a value the host app changes is seen at once.
 */
package config

class AppConfig private constructor() {

    fun getShopId(): Int = NyConfigV2.shopId

    companion object {
        @JvmStatic
        val instance = AppConfig()

        /**
         * Member-card settings of the shop, read at start from system properties; the host app
         * may change them before the first screen.
         */
        @JvmStatic
        var defaultCardCodeEnabled: Boolean = java.lang.Boolean.getBoolean("torlanix.defaultCardCodeEnabled")

        /**
         * Defaults to true, unlike defaultCardCodeEnabled, which is false unless its property is
         * set; any value other than "true", in any case, turns it off.
         */
        @JvmStatic
        var memberBarcodeEnabled: Boolean = System.getProperty("torlanix.memberBarcodeEnabled", "true").toBoolean()

        @JvmStatic
        var barcodeTypeSupported: Boolean = System.getProperty("torlanix.barcodeTypeSupported", "true").toBoolean()

        @JvmStatic
        var shopCountryCode: String = System.getProperty("torlanix.countryCode", "TW")

        @JvmStatic
        fun isDefaultCardCodeEnabled(): Boolean = defaultCardCodeEnabled

        @JvmStatic
        fun isMemberBarcodeEnabled(): Boolean = memberBarcodeEnabled

        @JvmStatic
        fun isBarcodeTypeSupported(): Boolean = barcodeTypeSupported

        @JvmStatic
        fun getCountryCode(): String = shopCountryCode
    }
}
