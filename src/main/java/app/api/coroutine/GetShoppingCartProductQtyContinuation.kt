/*
 * Gets the shopping cart quantity for one product id and converts the reply with toResult.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getShoppingCartProductQty(productId: Int) =
    WebApiClient.webApiService.getShoppingCartProductQty(productId).toResult()
