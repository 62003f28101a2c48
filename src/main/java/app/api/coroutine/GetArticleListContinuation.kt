/*
 * Requests one page of a shop's article list, passing the shop id, page index and page size
 * unchanged.
 */
package app.api.coroutine

internal suspend fun getArticleList(shopId: Int, pageIndex: Int, pageSize: Int) =
    WebApiClient.webApiService.getArticleList(
        shopId,
        pageIndex,
        pageSize
    )
