package com.torlanix.data.model.promotionprice

import java.math.BigDecimal

/** A promotion price shown on a product card. */
data class PricePromotion(
    val promotionId: Int = 0,
    val price: BigDecimal = BigDecimal.ZERO,
    val label: String = "",
) {
    companion object {
        @JvmStatic
        fun from(item: PromotionPriceItem): PricePromotion =
            PricePromotion(item.PromotionId, item.Price ?: BigDecimal.ZERO, item.Label ?: "")
    }
}

/** A promotion price as the shop server sends it inside a sale page summary. */
data class PromotionPriceItem(
    val PromotionId: Int = 0,
    val Price: BigDecimal? = null,
    val Label: String? = null,
)
