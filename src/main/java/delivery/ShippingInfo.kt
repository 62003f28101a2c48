package delivery

import java.math.BigDecimal

/** The delivery chosen for an order. */
data class ShippingInfo(
    val shippingTypeId: Int,
    val displayString: String,
    val fee: BigDecimal = BigDecimal.ZERO,
)
