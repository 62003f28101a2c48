package pointpay

import android.content.Context
import app.R
import currency.CurrencyConfig
import h4.AppContextProvider
import java.math.BigDecimal
import java.text.DecimalFormat

/** Point-pay prices: the money part with its currency symbol, plus the points, e.g. "$100 + 50 pts". */
class PointPriceFormatter(private val context: Context) {

    class FormattedPrice(val text: CharSequence)

    /** pairsPrice is the money paid with pairsPoints; without it, price is shown. currencyCode null means the configured one. */
    fun format(price: BigDecimal?, currencyCode: String?, pairsPrice: BigDecimal?, pairsPoints: Int?): FormattedPrice {
        val code = currencyCode ?: CurrencyConfig(context).getCurrencyCode()
        val info = AppContextProvider.getCurrencyInfo(code)
        val amount = (pairsPrice ?: price ?: BigDecimal.ZERO).multiply(info.rate)
        val format = DecimalFormat("#,##0").apply {
            minimumFractionDigits = info.decimalPlaces
            maximumFractionDigits = info.decimalPlaces
        }
        val money = (info.symbol ?: "") + format.format(amount)
        return FormattedPrice(context.getString(R.string.point_pay_price_format, money, pairsPoints ?: 0))
    }
}
