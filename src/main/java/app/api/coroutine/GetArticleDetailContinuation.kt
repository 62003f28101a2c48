/*
 * Fetches one article's detail by id and returns the service response directly, without toResult.
 */
package app.api.coroutine

internal suspend fun getArticleDetail(id: Int) =
    WebApiClient.webApiService.getArticleDetail(id)
