package com.torlanix.data.model.salepage

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.PromotionPriceItem
import java.math.BigDecimal

/** A sale page summary as the shop server lists it. */
data class SalePageShort(
    val SalePageId: Int = 0,
    val Title: String? = null,
    val PicUrl: String = "",
    val PicList: List<String>? = null,
    val Price: BigDecimal? = null,
    val SuggestPrice: BigDecimal? = null,
    val priceDisplayType: PriceDisplayType? = null,
    val pairsPrice: BigDecimal? = null,
    val pairsPoints: Int = 0,
    val displayTags: List<DisplayTagGroup>? = null,
    val IsSoldOut: Boolean = false,
    val SellingStartDateTime: TorlanixDate? = null,
    val SoldOutActionType: String? = null,
    val promotionPriceList: List<PromotionPriceItem>? = null,
    val isRestricted: Boolean = false,
)
