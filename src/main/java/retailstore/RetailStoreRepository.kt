package retailstore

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
        ): Response<List<RetailStoreWrapper>>
    }

    class DataSource {
        private val service: RetailStoreDataSource by lazy { ShopApi.api.create(RetailStoreDataSource::class.java) }

        /** Stores whose name or address matches keyword. */
        suspend fun searchRetailStores(keyword: String): List<RetailStoreWrapper> =
            service.searchRetailStoreList(NyConfigV2.shopId, keyword).unwrapBody()
    }

    val dataSource = DataSource()
}
