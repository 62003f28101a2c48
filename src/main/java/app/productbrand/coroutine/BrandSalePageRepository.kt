/*
 * Loads a brand's sale pages from the BFF, PAGE_SIZE at a time, and tracks whether more may
 * follow. Callers pass an offset and the current filter to loadSalePages. They then report the
 * loaded entities to onSalePagesLoaded, which sets hasMore.
 */
package app.productbrand.coroutine

import app.product.card.ProductCardData
import app.productcard.ProductCardEntity
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.unwrapBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Pages of a brand's sale pages from the shop's BFF. */
class BrandSalePageRepository(private val brandId: Int) {

    private interface BrandService {
        @GET("bff/brand/{brandId}/salepages")
        suspend fun getSalePages(
            @Path("brandId") brandId: Int,
            @Query("offset") offset: Int,
            @Query("count") count: Int,
            @Query("order") order: String?,
            @Query("discount") discount: String?,
            @Query("categoryId") categoryId: Int?,
        ): Response<List<ProductCardData>>
    }

    /**
     * The Retrofit service is created on the first load.
     */
    private val service: BrandService by lazy { ShopApi.api.create(BrandService::class.java) }

    /** False once a page came back shorter than PAGE_SIZE; a new filter sets it again. */
    var hasMore = true

    suspend fun loadSalePages(offset: Int, filter: BrandSalePageFilter): List<ProductCardData> =
        service.getSalePages(brandId, offset, PAGE_SIZE, filter.orderType, filter.discountCode.ifEmpty { null }, filter.categoryId)
            .unwrapBody()

    fun onSalePagesLoaded(salePages: List<ProductCardEntity>) {
        // E.g. 40 cards keep hasMore true and 39 set it false; a full last page costs one more,
        // empty request.
        hasMore = salePages.size >= PAGE_SIZE
    }

    companion object {
        const val PAGE_SIZE = 40
    }
}
