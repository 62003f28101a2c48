/*
 * Builds a shareable link for the brand sale page from the brand id, sort order, discount code and
 * selected category. It shortens that link and posts the resulting share content to the view
 * model's share event.
 */
package app.productbrand.coroutine

import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import share.ShareContent
import share.Shareables
import shortlink.LinkRequest
import shortlink.LinkShortener

internal class ShareClickCoroutine(
    private val reportErrors: Boolean,
    private val viewModel: BrandSalePageViewModel
) {
    suspend fun CoroutineScope.onShareClick() {
        try {
            val shareable = Shareables.BrandSalePage(
                viewModel.brandId,
                viewModel.sortOrder.value?.orderType,
                viewModel.discountOption.value.code,
                viewModel.selectedCategoryId.value
            )

            val url = LinkShortener.shorten(LinkRequest(shareable.createLink()))

            val builder = ShareContent.Builder()
            builder.title = shareable.title
            builder.url = url
            viewModel.shareEvent.value = builder.build()
        } catch (t: Throwable) {
            if (reportErrors) {
                ErrorLogger.report(t)
            }
        }
    }

}
