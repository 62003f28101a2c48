/*
 * Fetches shop information keyed by both shop id and shop code, then converts the reply with
 * toResult.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getShopInformation(
    shopId: Int,
    shopCode: String,
) = WebApiClient.webApiService.getShopInformation(shopId, shopCode).toResult()
