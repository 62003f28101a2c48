/*
 * Loads member card member info for a shop through the web API service and converts the reply with
 * toResult.
 */
package app.api.coroutine

import com.torlanix.retrofit.toResult

internal suspend fun getCmsMemberCardMemberInfo(shopId: Int) =
    WebApiClient.webApiService.getCmsMemberCardMemberInfo(shopId).toResult()
