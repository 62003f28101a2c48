package j4

import h4.AppContextProvider
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formats an amount with the currency symbol and the given decimal places. With isInteger set, a
 * whole amount is shown without decimals.
 */
class PriceFormatter(
    private val options: PriceFormatOptions,
    private val amount: BigDecimal,
    private val decimals: Int,
) {
    var isInteger: Boolean = false

    override fun toString(): String {
        val scale = decimals.coerceAtLeast(0)
        val rounded = amount.setScale(scale, RoundingMode.HALF_UP)
        val digits = if (isInteger && rounded.stripTrailingZeros().scale() <= 0) 0 else scale
        val format = (options.decimalFormat.clone() as DecimalFormat).apply {
            minimumFractionDigits = digits
            maximumFractionDigits = digits
        }
        return (options.currencyInfo.symbol ?: "") + format.format(rounded)
    }

    companion object {
        /** A shop-currency amount in the member's currency, converted at the shop's rate. */
        @JvmStatic
        fun shopPrice(amount: BigDecimal): String {
            val info = AppContextProvider.getCurrencyInfo(checkNotNull(PriceFormatHelper.instance).currencyConfig.getCurrencyCode())
            return PriceFormatter(PriceFormatOptions(info), amount.multiply(info.rate), info.decimalPlaces).toString()
        }
    }
}
