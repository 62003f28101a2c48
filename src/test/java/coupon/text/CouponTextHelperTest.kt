package coupon.text

import com.torlanix.data.model.ecoupon.v2.CouponCatalog
import j4.PriceFormatHelper
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponTextHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val helper = CouponTextHelper(context)

    @Test
    fun priceRuleWinsOverPieceRuleThenAssignmentDecides() {
        context.getSharedPreferences("currency_config", 0).edit().putString("currency_code", "USD").commit()
        PriceFormatHelper.init(context)

        assertEquals("Spend over $1,200", helper.formatThresholdRule(false, 3, BigDecimal("1200.00")))
        assertEquals("Buy 3 pieces of selected products", helper.formatThresholdRule(true, 3, BigDecimal("0.00")))
        assertEquals("For selected products", helper.formatThresholdRule(true, 0, BigDecimal.ZERO))
        assertEquals("", helper.formatThresholdRule(false, 0, BigDecimal.ZERO))
    }

    @Test
    fun catalogTagsStartWithTheChannelTag() {
        val catalogs = listOf(CouponCatalog("Shoes"), CouponCatalog(null))

        assertEquals(listOf("Online and in store", "Shoes", ""), helper.buildCatalogTags(true, true, catalogs))
        assertEquals(listOf("In store"), helper.buildCatalogTags(false, true, emptyList()))
        assertEquals(listOf(""), helper.buildCatalogTags(true, null, emptyList()))
    }
}
