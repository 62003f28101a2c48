package com.torlanix.data.model.shoppingcart.v4

/**
 * The checkout view of the cart: weight state, free gifts and the chosen shipping group.
 */
data class ShoppingCartData(
    val overweight: Boolean? = null,
    val freeGiftPromotionList: List<FreeGiftPromotion>? = null,
    val selectedCheckoutShippingTypeGroup: CheckoutShippingTypeGroup? = null,
)

data class FreeGiftPromotion(val freeGiftList: List<FreeGift> = emptyList())

data class FreeGift(val title: String = "")

data class CheckoutShippingTypeGroup(val deliveryTypeList: List<DeliveryType>? = null)
