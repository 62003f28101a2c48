/*
 * Submits a scan id together with its scan code and returns the reply converted with toResult.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getScanResult(scanId: Int, scanCode: String) =
    WebApiClient.webApiService.getScanResult(scanId, scanCode).toResult()
