/*
 * Declares the wallet info GET and builds one Retrofit client on first use of api, reusing the
 * shop's HTTP client and base URL.
 */
package walletcore

import com.garravio.sdk.wallet.CreditCardPayTypeData
import com.garravio.sdk.wallet.WalletColor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.torlanix.retrofit.ShopApi
import config.NyConfigV2
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

/** The wallet's server calls; Moshi's Kotlin adapter gives a missing key its declared default. */
interface WalletService {

    @GET("webapi/wallet/info")
    suspend fun getWallet(): WalletResponse

    companion object {
        /**
         * lazy builds the client once, synchronized by default, on first access.
         */
        val api: WalletService by lazy {
            Retrofit.Builder().baseUrl(NyConfigV2.apiBaseUrl).client(ShopApi.httpClient)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build().create(WalletService::class.java)
        }
    }
}

/**
 * Defaults let a reply missing returnCode or data still parse; data stays null when absent, and
 * WalletViewModel then keeps its current state.
 */
data class WalletResponse(val returnCode: String = "", val data: WalletData? = null)

data class WalletData(
    val color: WalletColor = WalletColor(),
    val payCode: String = "",
    val payTypes: List<CreditCardPayTypeData> = emptyList()
)
