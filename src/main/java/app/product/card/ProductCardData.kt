package app.product.card

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepagegroup.SalePageGroup
import datetime.EpochTime
import java.math.BigDecimal

/** A product card as the BFF sends it; key is the sale page id. */
data class ProductCardData(
    val key: Int = 0,
    val title: String? = null,
    val useCMSImage: Boolean = false,
    val cmsImgeUrl: String? = null,
    val imgUrl: String? = null,
    val multiplePicUrls: List<String>? = null,
    val price: BigDecimal = BigDecimal.ZERO,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val pairsPrice: BigDecimal = BigDecimal.ZERO,
    val pairsPoints: Int = 0,
    val displayTags: List<DisplayTagGroup> = emptyList(),
    val isSoldOut: Boolean = false,
    val isComingSoon: Boolean = false,
    val sellingStartDateTime: EpochTime = EpochTime(0L),
    val soldOutActionType: String? = null,
    val sellingQty: Int? = null,
    val salePageGroup: SalePageGroup? = null,
    val pricePromotion: List<PricePromotion> = emptyList(),
    val isRestricted: Boolean = false,
)
