/*
 * Retrofit calls for categories, their sale pages and the shop's main tabs, on ShopApi.api's base
 * URL. Each call sends NyConfigV2.shopId, and unwrapBody returns the body or throws HttpException
 * when the status is an error or the body is null. The functions suspend, so callers run them in a
 * coroutine and catch network and HTTP failures as exceptions.
 */
package com.torlanix.px.telremex

import com.torlanix.data.model.salepage.SalePageShort
import com.torlanix.px.main.PxShopMainTab
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.unwrapBody
import config.NyConfigV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Categories and their sale pages, and the PX shop's main tabs, from the shop server. */
class PxSalePageRepository {

    /**
     * Paths are relative to ShopApi.api's base URL.
     */
    interface PxSalePageService {
        @GET("api/salepage/categories")
        suspend fun getCategories(@Query("shopId") shopId: Int): Response<List<PxCategory>>

        @GET("api/salepage/category")
        suspend fun getSalePages(
            @Query("shopId") shopId: Int,
            @Query("categoryId") categoryId: Int,
            @Query("sort") sort: Int,
        ): Response<List<SalePageShort>>

        @GET("api/px/shop/tabs")
        suspend fun getShopTabs(@Query("shopId") shopId: Int): Response<List<PxShopMainTab>>
    }

    /**
     * Created on first call, which also builds ShopApi.api if nothing has yet.
     */
    private val service: PxSalePageService by lazy { ShopApi.api.create(PxSalePageService::class.java) }

    suspend fun getCategories(): List<PxCategory> = service.getCategories(NyConfigV2.shopId).unwrapBody()

    suspend fun getSalePages(categoryId: Int, sort: Int): List<SalePageShort> =
        service.getSalePages(NyConfigV2.shopId, categoryId, sort).unwrapBody()

    suspend fun getShopTabs(): List<PxShopMainTab> = service.getShopTabs(NyConfigV2.shopId).unwrapBody()
}
