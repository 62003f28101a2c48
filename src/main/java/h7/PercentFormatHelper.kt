/*
 * Formats a percentage using the separators of the first locale in the app's current
 * configuration.
 */
package h7

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object PercentFormatHelper {

    /** 12.5 gives "12.5%"; whole values have no decimals. */
    @JvmStatic
    fun formatPercent(context: Context, percent: Double): String {
        val locale = context.resources.configuration.locales[0]
        // The pattern groups thousands and keeps at most two decimals. For example, 1234.567 gives
        // "1,234.57%" in an English locale, and 50.0 gives "50%".
        return DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(locale)).format(percent) + "%"
    }
}
