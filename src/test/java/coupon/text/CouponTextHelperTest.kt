/*
 * Tests how CouponTextHelper chooses a coupon's threshold text, given a flag, a piece count and a
 * price, with prices formatted in USD.
 */
package coupon.text

import j4.PriceFormatHelper
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponTextHelperTest {

    @Test
    fun priceRuleWinsOverPieceRuleThenAssignmentDecides() {
        val context = RuntimeEnvironment.getApplication()
        // The currency has to be stored before PriceFormatHelper.init reads it, so that prices
        // format with $.
        context.getSharedPreferences("currency_config", 0).edit().putString("currency_code", "USD").commit()
        PriceFormatHelper.init(context)
        val helper = CouponTextHelper(context)

        // A nonzero price wins over three pieces when the flag is false: 1200.00 gives "$1,200".
        assertEquals("Spend over $1,200", helper.formatThresholdRule(false, 3, BigDecimal("1200.00")))
        // With the flag true and a zero price, the piece count of 3 is used.
        assertEquals("Buy 3 pieces of selected products", helper.formatThresholdRule(true, 3, BigDecimal("0.00")))
        // With the flag true and neither a count nor a price, only the selected-products text
        // remains.
        assertEquals("For selected products", helper.formatThresholdRule(true, 0, BigDecimal.ZERO))
        // With no flag, no count and no price, the text is empty.
        assertEquals("", helper.formatThresholdRule(false, 0, BigDecimal.ZERO))
    }
}
