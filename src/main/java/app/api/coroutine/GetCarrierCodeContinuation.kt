/*
 * Looks up a carrier code by carrier id through the web API service and converts the reply with
 * toResult.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getCarrierCode(carrierId: Int) =
    WebApiClient.webApiService.getCarrierCode(carrierId).toResult()
