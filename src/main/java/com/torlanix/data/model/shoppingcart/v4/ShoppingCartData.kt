package com.torlanix.data.model.shoppingcart.v4

import cartitem.CartSalePage
import couponwrapper.CouponWrapper
import period.PeriodItem
import java.math.BigDecimal

/**
 * The checkout view of the cart: weight state, free gifts and the chosen shipping group; its sale
 * pages, reach-qty items, periods, payments and total.
 */
data class ShoppingCartData(
    val overweight: Boolean? = null,
    val freeGiftPromotionList: List<FreeGiftPromotion>? = null,
    val selectedCheckoutShippingTypeGroup: CheckoutShippingTypeGroup? = null,
    val salePageList: List<CartSalePage> = emptyList(),
    val reachQtyList: List<SalePage> = emptyList(),
    val periodList: List<PeriodItem> = emptyList(),
    val paymentList: List<CartPayment> = emptyList(),
    val couponList: List<CartCoupon> = emptyList(),
    val totalPrice: BigDecimal? = null,
)

data class FreeGiftPromotion(val freeGiftList: List<FreeGift> = emptyList())

data class FreeGift(val title: String = "")

data class CheckoutShippingTypeGroup(val deliveryTypeList: List<DeliveryType>? = null)

/** A payment choice; value names its PaymentMethod and StatisticsTypeDef; scheme is its app's URL scheme. */
data class CartPayment(val name: String = "", val value: String = "", val scheme: String? = null)

data class CartCoupon(val id: Long = 0, val name: String = "", val kind: String = "", val selected: Boolean = false) {
    fun wrapper(on: Boolean) = when (kind) {
        "Checkable" -> CouponWrapper.CheckableCoupon(id, on)
        "Discount" -> CouponWrapper.SelectableDiscount(id, on)
        else -> CouponWrapper.SelectableCoupon(id, on)
    }
}
