/*
 * Applies sale page changes to the fragment's views, with the constructor's type selecting how
 * each value is handled. Type 0 replaces the product list and refreshes the adapter, 1 submits a
 * new paged list, 2 shows or hides the empty view, and any other type toggles the loading view.
 * Values are cast to the type each branch expects.
 */
package app.telremex.observer

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.torlanix.px.telremex.PxSalePageFragment
import common.R
import config.ContentTypeLabels
import model.ShopType
import retail.RetailStoreManager
import shop.ShopTypeRepository

internal class PxSalePageObserver(
    private val type: Int,
    private val fragment: PxSalePageFragment
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                fragment.salePageData.products = (value as List<*>).castTo()
                fragment.adapter.notifyDataSetChanged()
            }

            1 -> {
                val list = value as PagedList<*>
                // A new paged list starts fresh, so the loaded count and the item decoration
                // offset are reset before it is submitted.
                fragment.loadedCount = 0
                val itemDecoration = fragment.itemDecoration
                itemDecoration.needsReset = true
                itemDecoration.offset = 0
                fragment.adapter.submitList(list.castTo())
            }

            2 -> {
                val isShowEmptyView = value as Boolean
                if (isShowEmptyView) {
                    fragment.emptyView.visibility = View.VISIBLE
                    fragment.emptyView.setEmptyImage(R.drawable.bg_null_category)
                    // The retail store title is chosen only when retail stores are enabled, the
                    // current shop type is RetailStore and the store manager reports retail stores
                    // as unsupported; otherwise the generic empty title is used.
                    val emptyTitle =
                        if (ContentTypeLabels.Helper.isRetailStoreEnabled() &&
                            ShopTypeRepository.currentShopType() === ShopType.RetailStore &&
                            !RetailStoreManager.getInstance(fragment.binding.root.context).isRetailStoreSupported()
                        ) {
                            R.string.empty_salepage_retail_store_not_support_title
                        } else {
                            R.string.empty_salepage_title
                        }
                    fragment.emptyView.setTitle(emptyTitle)
                    fragment.emptyView.visibility = View.VISIBLE
                } else {
                    fragment.emptyView.visibility = View.GONE
                    fragment.emptyView.visibility = View.GONE
                }
            }

            else -> {
                val isLoading = value as Boolean
                if (isLoading) {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                } else {
                    fragment.binding.loadingView.visibility = View.GONE
                }
            }
        }
    }
}

// The element types are only known to the receiving members, so the cast takes the type expected there.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.castTo(): T = this as T
