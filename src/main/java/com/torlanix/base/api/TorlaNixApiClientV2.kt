/*
 * Exposes the shop server's PX Pay Plus upgrade-status query as an Rx Flowable. WebApi describes
 * the GET request with shopId as a query parameter, and WebApiService turns each Retrofit call
 * into a stream through flowableOf.
 */
package com.torlanix.base.api

import com.torlanix.data.model.px.PXPayPlusUpgradeStatus
import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.flowableOf
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Web API calls of the shop server (v2), as Rx streams. */
object TorlaNixApiClientV2 {

    interface WebApi {
        @GET("api/px/pxpayplus/upgrade-status")
        fun getPxPayPlusUpgradeStatus(@Query("shopId") shopId: Int): Call<PXPayPlusUpgradeStatus>
    }

    class WebApiService internal constructor(private val api: WebApi) {
        fun getPxPayPlusUpgradeStatus(shopId: Int): Flowable<PXPayPlusUpgradeStatus> =
            flowableOf { api.getPxPayPlusUpgradeStatus(shopId) }
    }

    /**
     * Built from ShopApi.api on first use, then reused by every caller.
     */
    private val service: WebApiService by lazy { WebApiService(ShopApi.api.create(WebApi::class.java)) }

    @JvmStatic
    fun webApiService(): WebApiService = service
}
