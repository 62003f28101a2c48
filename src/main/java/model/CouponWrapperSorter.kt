package model

import android.content.Context
import app.R
import com.torlanix.data.model.ecoupon.v2.CouponDiscountType
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the title and description line of a coupon in the coupon list.
 */
class CouponWrapperSorter(private val context: Context) {

    fun getTitle(discountType: CouponDiscountType?): String = context.getString(
        when (discountType) {
            CouponDiscountType.ByPrice -> R.string.coupon_wrapper_title_by_price
            CouponDiscountType.ByPercent -> R.string.coupon_wrapper_title_by_percent
            CouponDiscountType.FreeShippingByPrice,
            CouponDiscountType.FreeShippingByPercent,
            CouponDiscountType.FreeShipping -> R.string.coupon_wrapper_title_shipping
            null -> R.string.coupon_wrapper_title_other
        }
    )

    /**
     * e.g. "NT$100 off · Min. spend NT$1000 · Valid until 2024/12/31"; parts that are not known
     * are left out.
     */
    fun getDescription(
        couponDiscountType: CouponDiscountType?,
        validDate: Long,
        minimumPurchaseAmount: BigDecimal,
        discountAmount: BigDecimal,
    ): String {
        val amount = discountAmount.stripTrailingZeros().toPlainString()
        val parts = mutableListOf<String>()
        when (couponDiscountType) {
            CouponDiscountType.ByPrice, CouponDiscountType.FreeShippingByPrice ->
                parts.add(context.getString(R.string.coupon_wrapper_amount_off, amount))
            CouponDiscountType.ByPercent, CouponDiscountType.FreeShippingByPercent ->
                parts.add(context.getString(R.string.coupon_wrapper_percent_off, amount))
            CouponDiscountType.FreeShipping -> parts.add(context.getString(R.string.coupon_wrapper_free_shipping))
            null -> {}
        }
        if (minimumPurchaseAmount.signum() > 0) {
            parts.add(context.getString(R.string.coupon_wrapper_min_spend, minimumPurchaseAmount.stripTrailingZeros().toPlainString()))
        }
        if (validDate > 0L) {
            val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(validDate))
            parts.add(context.getString(R.string.coupon_wrapper_valid_until, date))
        }
        return parts.joinToString(" · ")
    }
}
