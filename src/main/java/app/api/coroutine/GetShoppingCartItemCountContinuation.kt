/*
 * Gets a cart's item count, sending the integer cart id to the service as a string.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getShoppingCartItemCount(cartId: Int) =
    WebApiClient.webApiService.getShoppingCartItemCount(cartId.toString()).toResult()
