/*
 * Fetches a shop's introduction from the CDN service rather than the API service, returning the
 * response unconverted.
 */
package app.api.coroutine

internal suspend fun getShopIntroduction(
    shopId: Int,
) = WebApiClient.webCdnService.getShopIntroduction(shopId)
