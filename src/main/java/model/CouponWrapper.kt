package model

import com.torlanix.data.model.ecoupon.v2.Coupon
import com.torlanix.data.model.ecoupon.v2.CouponDiscountType
import java.math.BigDecimal

/**
 * A coupon of the list with what the member may do with it.
 */
data class CouponWrapper(
    val coupon: Coupon,
    val isMemberTierIdMatch: Boolean,
    val isCouponCollectable: Boolean,
    val isNeedMemberTier: Boolean,
) {
    val discountType: CouponDiscountType?
        get() = coupon.discountType

    /**
     * The last day of use, as epoch milliseconds (0: not known).
     */
    val validDate: Long
        get() = coupon.usingEndDateTime?.timeLong ?: 0L

    val minimumPurchaseAmount: BigDecimal
        get() = coupon.priceThreshold ?: BigDecimal.ZERO

    /**
     * A price for price discounts, a percentage for percent discounts.
     */
    val discountAmount: BigDecimal
        get() = when (coupon.discountType) {
            CouponDiscountType.ByPercent, CouponDiscountType.FreeShippingByPercent -> coupon.discountPercent
            else -> coupon.discountPrice
        } ?: BigDecimal.ZERO
}
