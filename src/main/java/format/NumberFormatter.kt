package format

import java.text.NumberFormat

object NumberFormatter {

    /** number with grouping separators ("12345" -> "12,345"); text that is not a number is returned as is. */
    @JvmStatic
    fun format(number: String): String {
        val value = number.trim().toBigDecimalOrNull() ?: return number
        return NumberFormat.getNumberInstance().format(value)
    }
}
