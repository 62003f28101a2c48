package retailstore

import com.torlanix.px.selectstore.pickuplist.RetailStorePickupMainFragment.SearchType
import config.NyConfigV2
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.unwrapBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import storemodel.RetailStoreWrapper

/** Retail stores where the member can pick up orders. */
class RetailStoreRepository {

    interface RetailStoreDataSource {
        @GET("api/retailstore/pickup/search")
        suspend fun searchRetailStoreList(
            @Query("shopId") shopId: Int,
            @Query("keyword") keyword: String,
            @Query("searchType") searchType: SearchType,
        ): Response<List<RetailStoreWrapper>>

        @GET("api/retailstore/list")
        suspend fun getRetailStoreList(@Query("shopId") shopId: Int): Response<RetailStoreList>
    }

    /** The stores to pick from; hasNotice: some of the shop's stores cannot take pickups now. */
    data class RetailStoreList(val stores: List<RetailStoreWrapper> = emptyList(), val hasNotice: Boolean = false)

    class DataSource {
        private val service: RetailStoreDataSource by lazy { ShopApi.api.create(RetailStoreDataSource::class.java) }

        /** Area: searches match the store's area instead. */
        var searchType = SearchType.Name

        /** Stores whose name or address matches keyword. */
        suspend fun searchRetailStores(keyword: String): List<RetailStoreWrapper> =
            service.searchRetailStoreList(NyConfigV2.shopId, keyword, searchType).unwrapBody()

        suspend fun getRetailStores(): RetailStoreList = service.getRetailStoreList(NyConfigV2.shopId).unwrapBody()
    }

    val dataSource = DataSource()
}
