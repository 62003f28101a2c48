/*
 * Lists a brand's sale pages as a two-column card grid that asks the view model for more when
 * scrolled to the end, with share and filter buttons above it. The view model, keyed by the
 * numeric "id" argument, owns the pages and the pending share event; the fragment collects both
 * into the adapter and the share action, and the filter sheet reports its choice back to
 * filterDiscount.
 */
package com.torlanix.productbrand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.productbrand.coroutine.BrandSalePageViewModel
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import com.torlanix.productcard.view.ProductCardAdapter
import filter.DiscountFilterOption
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** A brand's sale pages (argument "id") as product cards, loaded page by page, with share and a discount filter. */
class BrandSalePageFragment : Fragment() {

    private val viewModel: BrandSalePageViewModel by viewModels {
        // A missing or non-numeric id becomes 0.
        viewModelFactory { initializer { BrandSalePageViewModel(requireArguments().getString("id")?.toIntOrNull() ?: 0) } }
    }

    private val adapter = ProductCardAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = adapter.grid(context) { viewModel.loadMore() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply { setText(R.string.product_list_share); setOnClickListener { viewModel.share() } })
            addView(Button(context).apply { setText(R.string.product_brand_filter); setOnClickListener { showFilter() } })
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collectors run in the view's lifecycle scope, so they stop with the view and start again
        // when it is recreated.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.salePages.collect { adapter.cards = it } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareEvent.filterNotNull().collect {
                it.share(requireContext())
                // Cleared after handling so the same event is not shared a second time.
                viewModel.shareEvent.value = null
            }
        }
        // Only the first page is requested here; pages the view model already holds are reused
        // when the view is recreated.
        if (viewModel.salePages.value.isEmpty()) viewModel.loadMore()
    }

    private fun showFilter() = ProductBrandFilterBottomSheetDialogFragment().apply {
        brandId = viewModel.brandId
        // Options and callback are plain properties, not arguments, so the sheet has them only
        // when opened from here.
        options = listOf(DiscountFilterOption("Promotion", "Price"), DiscountFilterOption("Promotion", "Price", "100"))
        filterCallback = ProductBrandFilterBottomSheetDialogFragment.FilterCallback(viewModel::filterDiscount)
    }.show(childFragmentManager, null)
}
