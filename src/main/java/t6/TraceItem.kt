/*
 * A followed sale page. Favourite list query results are mapped in order, one item per favourite.
 * Each price is converted with toBigDecimal, and null prices stay null.
 */
package t6

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.graphql.api.FavoriteListQuery
import java.math.BigDecimal

/**
 * A sale page the member follows (a favourite).
 */
data class TraceItem(
    val salePageId: Int?,
    val title: String?,
    val picUrl: String?,
    val price: BigDecimal?,
    val suggestPrice: BigDecimal?,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val pairsPrice: BigDecimal? = null,
    val sellingQty: Int? = null,
    val displayTagGroups: List<DisplayTagGroup>? = null,
    val pricePromotions: List<PricePromotion>? = null,
) {
    /**
     * The price display type is matched by exact, case-sensitive enum name. For example, "Price"
     * matches, but "price" falls back to Price. Display tag groups and price promotions are not
     * set here, so they stay null.
     */
    companion object {
        /** An unknown price display type is shown as a plain price. */
        fun fromFavorites(favorites: List<FavoriteListQuery.Favorite>): List<TraceItem> = favorites.map { favorite ->
            TraceItem(
                salePageId = favorite.salePageId,
                title = favorite.title,
                picUrl = favorite.picUrl,
                price = favorite.price?.toBigDecimal(),
                suggestPrice = favorite.suggestPrice?.toBigDecimal(),
                priceDisplayType = PriceDisplayType.values().firstOrNull { it.name == favorite.priceDisplayType }
                    ?: PriceDisplayType.Price,
                pairsPrice = favorite.pairsPrice?.toBigDecimal(),
                sellingQty = favorite.sellingQty,
            )
        }
    }
}
