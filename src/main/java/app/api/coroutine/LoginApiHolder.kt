/*
 * Gives the login Retrofit service, created from ShopApi.api on first use.
 */
package app.api.coroutine

import com.torlanix.retrofit.ShopApi
import com.torlanix.retrofit.apiservice.LoginApiService

object LoginApiHolder {

    val loginApiService: LoginApiService by lazy { ShopApi.api.create(LoginApiService::class.java) }
}
