package j4

import android.content.Context
import currency.CurrencyConfig

/**
 * Holds the currency config that prices are formatted with. init() must run before instance is
 * read.
 */
class PriceFormatHelper private constructor(val currencyConfig: CurrencyConfig) {

    companion object {
        @JvmStatic
        var instance: PriceFormatHelper? = null
            private set

        @JvmStatic
        fun init(context: Context) {
            instance = PriceFormatHelper(CurrencyConfig(context.applicationContext))
        }
    }
}
