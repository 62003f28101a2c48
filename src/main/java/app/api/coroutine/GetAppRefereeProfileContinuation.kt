/*
 * Fetches a referee profile by id through the shared web API service and converts the reply with
 * toResult.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getAppRefereeProfile(refereeId: Int) =
    WebApiClient.webApiService.getAppRefereeProfile(refereeId).toResult()
