/*
 * Appends the next batch of sale pages to the view model's list and passes that batch back to the
 * repository. The load state goes to Loading first, and the finally block returns it to Idle
 * whether the load succeeds or fails.
 */
package app.productbrand.coroutine

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import loading.LoadState
import logging.ErrorLogger
import app.productcard.ProductCardEntity

internal class LoadMoreSalePageCoroutine(
    private val reportErrors: Boolean,
    private val viewModel: BrandSalePageViewModel
) {
    suspend fun CoroutineScope.loadMoreSalePage() {
        try {
            viewModel.loadState.value = LoadState.Loading

            // The current list size is used as the offset, so with 20 pages already shown the
            // request starts at 20.
            val loaded = viewModel.repository.loadSalePages(viewModel.salePages.value.size, viewModel.currentFilter())
                .map { ProductCardEntity.fromProductCardData(it, viewModel.cardSettings) }

            viewModel.salePages.value = viewModel.salePages.value.toMutableList()
                .also { it.addAll(loaded) }
            viewModel.repository.onSalePagesLoaded(loaded)
        } catch (t: Throwable) {
            if (reportErrors) {
                ErrorLogger.report(t)
            }
            Log.e("BrandSalePage", "bff/loadSalePages: ${t.message}")
        } finally {
            viewModel.loadState.value = LoadState.Idle
        }
    }

}
