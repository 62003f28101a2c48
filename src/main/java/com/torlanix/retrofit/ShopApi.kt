package com.torlanix.retrofit

import app.api.coroutine.WebApiClient
import com.torlanix.retrofit.apiservice.CdnServiceKt
import com.torlanix.retrofit.apiservice.WebApiServiceKt
import config.NyConfigV2
import login.LoginManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of the shop server from the base URLs in NyConfigV2. install() must
 * run at start, before WebApiClient is used.
 */
object ShopApi {

    const val MEMBER_ID_HEADER = "X-Member-Id"

    /** Shared by every client of the shop server, so each request carries the member. */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val memberId = LoginManager.memberId
                val request = if (memberId == null) {
                    chain.request()
                } else {
                    chain.request().newBuilder().header(MEMBER_ID_HEADER, memberId).build()
                }
                chain.proceed(request)
            }
            .build()
    }

    val api: Retrofit by lazy { retrofit(NyConfigV2.apiBaseUrl) }
    val cdn: Retrofit by lazy { retrofit(NyConfigV2.cdnBaseUrl) }

    private fun retrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @JvmStatic
    fun install() {
        WebApiClient.webApiService = api.create(WebApiServiceKt::class.java)
        WebApiClient.webCdnService = cdn.create(CdnServiceKt::class.java)
    }
}
