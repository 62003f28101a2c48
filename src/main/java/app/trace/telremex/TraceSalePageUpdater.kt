/*
 * Applies each mapped favourites list to the fragment. It sets the empty view, replaces the
 * adapter items, and caches a ProductCardEntity per sale page id. It then notifies the update
 * listener and redraws the list. Every emission, including null, is then passed to
 * TraceListHandler.
 */
package app.trace.telremex

import android.view.View
import com.torlanix.trace.TraceSalePageFragment
import app.productcard.ProductCardEntity
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import s2.TraceListHandler
import t6.TraceItem
import imageutil.formatUrl

class TraceSalePageUpdater(
    private val fragment: TraceSalePageFragment,
) : FlowCollector<List<TraceItem>?> {

    override suspend fun emit(value: List<TraceItem>?) {
        // Hiding the empty view first means a null list leaves it hidden, while an empty list
        // shows it.
        fragment.binding!!.emptyView.visibility = View.GONE
        value?.let { traceItemList ->
            if (traceItemList.isNotEmpty()) {
                fragment.binding!!.emptyView.visibility = View.GONE
            } else {
                fragment.binding!!.emptyView.visibility = View.VISIBLE
            }

            fragment.mAdapter.items = traceItemList.toMutableList()
            // Entries are keyed by sale page id, with a missing id stored as 0, so a later item
            // with the same id overwrites an earlier one. Missing prices default to zero.
            traceItemList.forEach { traceItem ->
                fragment.productCardManager.productCardMap[traceItem.salePageId ?: 0] = ProductCardEntity(
                    traceItem.salePageId ?: 0,
                    traceItem.title ?: "",
                    emptyList(),
                    traceItem.picUrl?.formatUrl() ?: "",
                    traceItem.price ?: BigDecimal.ZERO,
                    traceItem.suggestPrice ?: BigDecimal.ZERO,
                    traceItem.priceDisplayType,
                    traceItem.pairsPrice ?: BigDecimal.ZERO,
                    0,
                    traceItem.displayTagGroups ?: emptyList(),
                    false,
                    false,
                    true,
                    true,
                    sellingQty = traceItem.sellingQty ?: 0,
                    pricePromotion = traceItem.pricePromotions ?: emptyList(),
                )
            }
            fragment.listUpdateListener?.onListUpdated()
            fragment.mAdapter.notifyDataSetChanged()
        }
        TraceListHandler(fragment.activity).onTraceListLoaded(value)
    }
}
