package settingsext

import currency.CurrencyConfig
import java.util.Locale

/** The app language's name in that language, e.g. "日本語" for ja; null when it has none. */
fun CurrencyConfig.getLanguageDisplayName(): String? {
    val locale = Locale.forLanguageTag(getLanguage())
    return locale.getDisplayName(locale).takeIf { it.isNotEmpty() }
}
