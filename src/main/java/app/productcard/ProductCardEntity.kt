/*
 * Holds everything a product card renders, including pictures, prices, tags, sold-out and
 * coming-soon state, button visibility and group and promotion data. Four companion factories each
 * map one source model onto the same constructor, and each replaces null source fields with empty
 * strings, zero, empty lists or enum defaults. Any field a factory does not pass keeps its
 * constructor default. productCartQtyWrapper is the only var, so it can be swapped on an existing
 * card while every other field stays fixed.
 */
package app.productcard

import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.graphql.api.Android_smartTagDataQuery
import productcardmodel.ProductCardAttribute
import app.product.card.ProductCardData
import soldout.SoldOutActionType
import imageutil.formatUrl
import imageutil.parseImageRatio
import datetime.EpochTime
import java.math.BigDecimal

/**
 * Being a data class, equals and hashCode include the mutable productCartQtyWrapper, so replacing
 * it changes how the card compares. The defaults EpochTime(0L), a 1.0 image edge, Normal status
 * and OUT_OF_STOCK are what a card gets when a factory omits those fields.
 */
data class ProductCardEntity(
    val salePageId: Int,
    val title: String,
    val multiplePicUrls: List<String>,
    val singlePicUrl: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val pairsPrice: BigDecimal = BigDecimal.ZERO,
    val pairsPoint: Int = 0,
    val displayTags: List<DisplayTagGroup> = emptyList(),
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val isFavButtonVisible: Boolean,
    val isShoppingCartButtonVisible: Boolean,
    val sellingStartDateTime: EpochTime = EpochTime(0L),
    val isSoldCountVisible: Boolean = false,
    val soldCount: Int = 0,
    val imgRatio: CmsProductCardEdge = CmsProductCardEdge(1.0),
    val skuId: Int? = null,
    val skuTitle: String = "",
    val skuText: String = "",
    val brandName: String = "",
    val salePageCode: String = "",
    val statusDef: SalePageKindDef = SalePageKindDef.Normal,
    val soldOutActionType: SoldOutActionType = SoldOutActionType.OUT_OF_STOCK,
    val sellingQty: Int = 0,
    var productCartQtyWrapper: ProductCartQtyWrapper = ProductCartQtyWrapper(),
    val salePageGroup: SalePageGroup? = null,
    val pricePromotion: List<PricePromotion> = emptyList(),
    val isRestricted: Boolean = false
) {
    /**
     * None of the factories sets skuId, skuTitle, skuText, brandName, isSoldCountVisible,
     * soldCount or productCartQtyWrapper, so cards built here always carry the defaults for these.
     */
    companion object {
        /**
         * Button visibility and image ratio come from the attribute, and the image ratio is parsed
         * from its imgRatio through parseImageRatio. Everything else comes from data. salePageCode
         * stays "" and statusDef stays Normal.
         */
        fun fromProductCardData(data: ProductCardData, productCardAttribute: ProductCardAttribute): ProductCardEntity {
            return ProductCardEntity(
                salePageId = data.key,
                title = data.title ?: "",
                // CMS image takes precedence when enabled
                singlePicUrl = when {
                    // If the chosen URL is null the result is "" with no fallback to the other
                    // field, so useCMSImage true with a null cmsImgeUrl yields "" even when imgUrl
                    // is set.
                    data.useCMSImage -> data.cmsImgeUrl
                    else -> data.imgUrl
                }?.formatUrl() ?: "",
                multiplePicUrls = data.multiplePicUrls?.map { it.formatUrl() } ?: emptyList(),
                price = data.price,
                suggestPrice = data.suggestPrice,
                priceDisplayType = data.priceDisplayType,
                pairsPrice = data.pairsPrice,
                pairsPoint = data.pairsPoints,
                displayTags = data.displayTags,
                isSoldOut = data.isSoldOut,
                isComingSoon = data.isComingSoon,
                isFavButtonVisible = productCardAttribute.isFavButtonVisible,
                isShoppingCartButtonVisible = productCardAttribute.isShoppingCartButtonVisible,
                sellingStartDateTime = data.sellingStartDateTime,
                imgRatio = productCardAttribute.imgRatio.parseImageRatio(),
                soldOutActionType = SoldOutActionType.from(data.soldOutActionType),
                sellingQty = data.sellingQty ?: 0,
                salePageGroup = data.salePageGroup,
                pricePromotion = data.pricePromotion,
                isRestricted = data.isRestricted,
            )
        }

        /**
         * The sold-out flag is set only when sellingQty equals exactly 0. isComingSoon and the
         * cart button are always true, image URLs are taken without formatUrl, and a null
         * sellingQty becomes 0.
         */
        fun fromCmsProduct(
            data: CmsProduct,
            imageRatio: CmsProductCardEdge,
            isFavButtonVisible: Boolean,
        ): ProductCardEntity {
            // salePageCode falls back to the id as text, so id 1234 with no code gives "1234". A
            // null sellingQty makes isSoldOut false while sellingQty is still stored as 0, so the
            // two fields can disagree.
            return ProductCardEntity(
                salePageId = data.salePageId,
                title = data.title ?: "",
                singlePicUrl = data.imgUrl,
                multiplePicUrls = data.pictureList ?: emptyList(),
                price = data.price ?: BigDecimal.ZERO,
                suggestPrice = data.suggestPrice ?: BigDecimal.ZERO,
                priceDisplayType = data.priceDisplayType ?: PriceDisplayType.Price,
                pairsPrice = data.pairsPrice ?: BigDecimal.ZERO,
                pairsPoint = data.pairsPoints ?: 0,
                displayTags = data.displayTags ?: emptyList(),
                isSoldOut = data.sellingQty == 0,
                isComingSoon = true,
                isFavButtonVisible = isFavButtonVisible,
                isShoppingCartButtonVisible = true,
                sellingStartDateTime = EpochTime(data.sellingStartDateTime.toLong()),
                imgRatio = imageRatio,
                salePageCode = data.salePageCode ?: data.salePageId.toString(),
                statusDef = SalePageKindDef.from(data.statusDef),
                soldOutActionType = SoldOutActionType.from(data.soldOutActionType),
                sellingQty = data.sellingQty ?: 0,
                pricePromotion = data.promotionPrices ?: emptyList(),
                isRestricted = data.isRestricted ?: false,
            )
        }

        /**
         * A null salePageId becomes 0. Sold-out and coming-soon are true only when the attribute
         * exists and its flag is exactly true. priceDisplayType, pairs values, start time and
         * soldOutActionType keep their defaults.
         */
        fun fromSmartTagProduct(data: Android_smartTagDataQuery.ProductList): ProductCardEntity {
            // Kotlin's Double.toBigDecimal goes through the double's string form, so 19.9 stays
            // 19.9. The same value fills both price and suggestPrice.
            val price = (data.price ?: 0.0).toBigDecimal()
            // Display tags drop null entries and entries without a displayTag fragment, then group
            // texts by group name, with a null name or text becoming "". Groups keep first-seen
            // order: (A,x),(B,y),(A,z) becomes [A:[x,z], B:[y]]. salePageGroup is built only when
            // present, and it skips items with null ids. A null promotion price becomes 0.
            return ProductCardEntity(
                salePageId = data.salePageId ?: 0,
                title = data.title ?: "",
                singlePicUrl = data.picUrl?.formatUrl() ?: "",
                multiplePicUrls = emptyList(),
                price = price,
                suggestPrice = price,
                displayTags = data.displayTags.orEmpty().mapNotNull { it?.fragments?.displayTag }
                    .groupBy({ it.group ?: "" }, { it.text ?: "" }).map { DisplayTagGroup(it.key, it.value) },
                isSoldOut = data.productCardAttribute?.isSoldOut == true,
                isComingSoon = data.productCardAttribute?.isComingSoon == true,
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = true,
                salePageGroup = data.salePageGroup?.let { group -> SalePageGroup(group.groupCode ?: "", group.items.orEmpty().mapNotNull { it?.salePageId }) },
                pricePromotion = data.promotionPrices.orEmpty().mapNotNull { it?.fragments?.promotionPrice }
                    .map { PricePromotion(price = (it.price ?: 0.0).toBigDecimal(), label = it.label ?: "") },
            )
        }

        /**
         * Builds a card with the favourite button always shown and isComingSoon always true. A
         * missing SellingStartDateTime falls back to the timeLong of a default TorlanixDate.
         */
        fun fromSalePageShort(data: SalePageShort, isShoppingCartButtonVisible: Boolean): ProductCardEntity {
            // PicUrl goes to formatUrl with no null fallback, unlike the optional fields around
            // it. pairsPoints is copied as is. sellingQty stays 0 even for cards that are not sold
            // out, and statusDef, salePageCode and imgRatio keep their defaults.
            return ProductCardEntity(
                salePageId = data.SalePageId,
                title = data.Title ?: "",
                singlePicUrl = data.PicUrl.formatUrl(),
                multiplePicUrls = data.PicList?.map { it.formatUrl() } ?: emptyList(),
                price = data.Price ?: BigDecimal.ZERO,
                suggestPrice = data.SuggestPrice ?: BigDecimal.ZERO,
                priceDisplayType = data.priceDisplayType ?: PriceDisplayType.Price,
                pairsPrice = data.pairsPrice ?: BigDecimal.ZERO,
                pairsPoint = data.pairsPoints,
                displayTags = data.displayTags ?: emptyList(),
                isSoldOut = data.IsSoldOut,
                isComingSoon = true,
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = isShoppingCartButtonVisible,
                sellingStartDateTime = EpochTime((data.SellingStartDateTime ?: TorlanixDate()).timeLong),
                soldOutActionType = SoldOutActionType.from(data.SoldOutActionType),
                pricePromotion = data.promotionPriceList?.map {
                    // Each promotion entry is converted by PricePromotion.from. A null list gives
                    // an empty list.
                    PricePromotion.from(it)
                } ?: emptyList(),
                isRestricted = data.isRestricted,
            )
        }
    }
}
