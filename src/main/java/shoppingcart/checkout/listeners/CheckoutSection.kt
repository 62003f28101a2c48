package shoppingcart.checkout.listeners

/** A titled block of the checkout page, e.g. delivery or payment. */
data class CheckoutSection(val title: String, val items: List<CheckoutItem>)
