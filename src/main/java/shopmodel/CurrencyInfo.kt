package shopmodel

import java.util.Currency

/** A currency the shop offers: its display name, symbol, number of decimal places and rate. */
data class CurrencyInfo(
    val code: String,
    val name: String?,
    val symbol: String?,
    val decimalPlaces: Int,
    /** Units of this currency per unit of the shop's own currency. */
    val rate: java.math.BigDecimal = java.math.BigDecimal.ONE,
) {
    companion object {
        /** Falls back to the platform's data for the code; an unknown code gets no symbol. */
        @JvmStatic
        fun of(code: String): CurrencyInfo {
            val currency = runCatching { Currency.getInstance(code) }.getOrNull()
            return CurrencyInfo(
                code = code,
                name = currency?.displayName ?: code,
                symbol = currency?.symbol ?: "",
                decimalPlaces = (currency?.defaultFractionDigits ?: 0).coerceAtLeast(0),
            )
        }
    }
}
