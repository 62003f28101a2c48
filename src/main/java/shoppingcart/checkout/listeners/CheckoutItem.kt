package shoppingcart.checkout.listeners

/** One line of the checkout page: a label and its value, e.g. "Shipping" and "NT$60". */
data class CheckoutItem(val title: String, val value: String)
