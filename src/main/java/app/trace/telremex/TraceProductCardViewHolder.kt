/*
 * Holds one trace list row built around a product card view. Binding an item records its sale page
 * id and sets a click listener that reports the item and its adapter position.
 */
package app.trace.telremex

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.productcard.view.ProductCardListView
import t1.R
import t6.TraceItem

class TraceProductCardViewHolder(
    itemView: View,
    private val onItemClick: (item: TraceItem, position: Int) -> Unit,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner?,
) : TraceItemViewHolder(itemView), ProductCardViewProvider {

    /**
     * Stays 0 until an item is bound, and is 0 for items without a sale page id.
     */
    var salePageId = 0

    private val productCardView: ProductCardListView = itemView.findViewById(R.id.trace_product_card)

    init {
        ViewCompat.setElevation(productCardView, 1f)
    }

    override fun getProductCardView(): View {
        return productCardView
    }

    override fun bindTraceItem(item: TraceItem) {
        salePageId = item.salePageId ?: 0
        productCardView.setOnClickListener {
            // The position is read when the click happens, so it stays correct after rows shift.
            onItemClick(item, bindingAdapterPosition)
        }
    }
}
