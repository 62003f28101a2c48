/*
 * Builds coupon list text through CouponTextHelper: the title from coupon type and name, the
 * description from discount, spend threshold and end date, joined by middle dots with empty parts
 * dropped.
 */
package model

import android.content.Context
import app.R
import com.torlanix.data.model.ecoupon.v2.Coupon
import com.torlanix.data.model.ecoupon.v2.CouponDiscountType
import com.torlanix.data.model.ecoupon.v2.CouponType
import coupon.text.CouponTextHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the title and description line of a coupon in the coupon list.
 */
class CouponWrapperSorter(private val context: Context) {

    private val texts = CouponTextHelper(context)

    fun getTitle(coupon: Coupon): String = texts.getCouponTitle(coupon.couponType, coupon.name.orEmpty())

    /**
     * e.g. "NT$100 · Spend NT$1,000 · Valid until 2024/12/31"; parts that are not known are left out.
     */
    fun getDescription(
        couponDiscountType: CouponDiscountType?,
        validDate: Long,
        minimumPurchaseAmount: BigDecimal,
        discountAmount: BigDecimal,
    ): String {
        // Discount type names starting with FreeShipping, e.g. FreeShippingByPercent, count as
        // shipping coupons; null or any other name counts as a discount.
        val type = if (couponDiscountType?.name?.startsWith("FreeShipping") == true) CouponType.Shipping else CouponType.Discount
        // discountAmount fills both amount arguments of the helper.
        val parts = mutableListOf(
            texts.getDiscountDescription(type, couponDiscountType, discountAmount, discountAmount),
            texts.formatUnassignedPriceThreshold(minimumPurchaseAmount),
        )
        // 0 is what CouponWrapper.validDate gives when no end date is known, so the date part is
        // left out.
        if (validDate > 0L) {
            // Formatted in the device's default locale and time zone, so the shown day can shift
            // with the zone.
            val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(validDate))
            parts.add(context.getString(R.string.coupon_wrapper_valid_until, date))
        }
        return parts.filter { it.isNotEmpty() }.joinToString(" · ")
    }
}
