package h4

import config.ContentTypeLabels
import currency.CurrencyConfig
import shopmodel.CurrencyInfo

object AppContextProvider {

    /** The shop's entry for the currency, or the platform's data when the shop lists none. */
    @JvmStatic
    fun getCurrencyInfo(currencyCode: String): CurrencyInfo =
        ContentTypeLabels.Helper.getCurrencyMap()[currencyCode] ?: CurrencyInfo.of(currencyCode)

    /** Decimal places shown for the currency; an empty code means the configured one. */
    @JvmStatic
    fun getCurrencyDecimal(currencyConfig: CurrencyConfig, currencyCode: String): Int =
        getCurrencyInfo(currencyCode.ifEmpty { currencyConfig.getCurrencyCode() }).decimalPlaces

    /** The number format of the currency's prices. */
    @JvmStatic
    fun getPriceFormat(currencyCode: String): CurrencyInfo = getCurrencyInfo(currencyCode)

    /** Multiplies shop-currency amounts into the currency; an empty code means the configured one. */
    @JvmStatic
    fun getCurrencyRate(currencyConfig: CurrencyConfig, currencyCode: String): java.math.BigDecimal =
        getCurrencyInfo(currencyCode.ifEmpty { currencyConfig.getCurrencyCode() }).rate

    @JvmStatic
    fun currentCurrency(currencyConfig: CurrencyConfig): String = currencyConfig.getCurrencyCode()

    @JvmStatic
    fun currentLanguage(currencyConfig: CurrencyConfig): String = currencyConfig.getLanguage()

    /** The email language's name in the app language, e.g. "en" read in English gives "English". */
    @JvmStatic
    fun emailLanguage(currencyConfig: CurrencyConfig, emailLangType: String): String {
        val language = java.util.Locale.forLanguageTag(emailLangType.replace('_', '-'))
        val name = language.getDisplayName(java.util.Locale.forLanguageTag(currencyConfig.getLanguage()))
        return name.ifEmpty { emailLangType }
    }
}
