package com.torlanix.data.model.promotion.v3

import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/** One sale page in the promotion basket, with the price the promotion engine computed. */
data class PromotionEngineCalculateSalePage(
    val salePageId: Int = 0,
    val skuId: Int = 0,
    val salePageImageUrl: String = "",
    val saleProductTitle: String = "",
    val skuDisplayTitle: String = "",
    val qty: Int = 0,
    val maxQty: Int = 0,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val price: BigDecimal? = null,
    val pairsPrice: BigDecimal? = null,
    val pairsPoints: Int? = null,
)
