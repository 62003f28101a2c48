package j4

import shopmodel.CurrencyInfo
import java.text.DecimalFormat

/** Formatting settings for one currency: its symbol and a grouped number format. */
class PriceFormatOptions(val currencyInfo: CurrencyInfo) {

    val decimalFormat: DecimalFormat = DecimalFormat("#,##0").apply {
        minimumFractionDigits = currencyInfo.decimalPlaces
        maximumFractionDigits = currencyInfo.decimalPlaces
        positivePrefix = currencyInfo.symbol ?: ""
    }
}
