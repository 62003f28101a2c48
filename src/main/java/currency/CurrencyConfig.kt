package currency

import android.content.Context
import java.util.Currency
import java.util.Locale

/**
 * The member's country, currency and language choices, kept in shared preferences.
 */
open class CurrencyConfig(val context: Context) {

    private val preferences = context.getSharedPreferences("currency_config", Context.MODE_PRIVATE)

    fun getCountryCode(): String =
        preferences.getString(KEY_COUNTRY_CODE, null) ?: Locale.getDefault().country

    /** The currency the member picked, else the device locale's currency. */
    fun getCurrencyCode(): String =
        preferences.getString(KEY_CURRENCY_CODE, null)
            ?: runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.getOrDefault("USD")

    val currencyCode: String
        @JvmName("currencyCodeValue") get() = getCurrencyCode()

    fun currencyCode(): String = getCurrencyCode()

    fun getCurrency(): String = getCurrencyCode()

    /** The picked currency; setting it stores the choice. */
    var currency: String
        @JvmName("currencyValue") get() = getCurrencyCode()
        @JvmName("putCurrency") set(value) {
            preferences.edit().putString(KEY_CURRENCY_CODE, value).apply()
        }

    /** Currencies the member can switch between; just the current one when none are stored. */
    val supportCurrencyCodes: Collection<String>
        get() = preferences.getStringSet(KEY_SUPPORT_CURRENCY_CODES, null) ?: setOf(getCurrencyCode())

    fun setSupportCurrencyCodes(codes: Set<String>) {
        preferences.edit().putStringSet(KEY_SUPPORT_CURRENCY_CODES, codes).apply()
    }

    /** The app language as a BCP 47 tag, else the device language. */
    fun getLanguage(): String =
        preferences.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().toLanguageTag()

    fun setLanguage(language: String) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
    }

    companion object {
        private const val KEY_COUNTRY_CODE = "country_code"
        private const val KEY_CURRENCY_CODE = "currency_code"
        private const val KEY_SUPPORT_CURRENCY_CODES = "support_currency_codes"
        private const val KEY_LANGUAGE = "language"
    }
}
