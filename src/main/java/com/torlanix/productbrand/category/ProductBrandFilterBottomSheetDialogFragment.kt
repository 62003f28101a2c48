/*
 * A bottom sheet holding a DiscountFilterView of the given options above cancel, reset and OK
 * buttons. The caller sets brandId, options and filterCallback before showing it; onCreateView
 * builds the radio list from options and keeps it in filterView, and each button gets a
 * ProductBrandFilterClickListener holding this fragment and its own number.
 */
package com.torlanix.productbrand.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.R
import app.productbrand.coroutine.ProductBrandFilterClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import filter.DiscountFilterOption

/** The discount filter sheet of a brand's list: close, reset, or confirm the chosen filter. */
class ProductBrandFilterBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Wraps the function that receives the confirmed option; the default one set below does
     * nothing.
     */
    class FilterCallback(val onConfirm: (DiscountFilterOption) -> Unit)

    var brandId: Int = 0

    var options: List<DiscountFilterOption> = emptyList()

    var filterCallback = FilterCallback {}

    /**
     * Null until onCreateView runs; only this class can assign it.
     */
    var filterView: DiscountFilterView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Labels join the option's four fields with spaces, skipping empty ones: fields Promotion,
        // Price, 100 and an empty fourth give "Promotion Price 100".
        val filter = DiscountFilterView(context, options) { option ->
            listOf(option.discountCategory, option.discountType, option.minConditionOne, option.minConditionTwo)
                .filter { it.isNotEmpty() }.joinToString(" ")
        }
        filterView = filter
        val buttons = LinearLayout(context).apply {
            // Cancel, reset and OK pass 0, 1 and 2 to the same listener class.
            addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener(ProductBrandFilterClickListener(0, this@ProductBrandFilterBottomSheetDialogFragment)) })
            addView(Button(context).apply { setText(R.string.product_brand_filter_reset); setOnClickListener(ProductBrandFilterClickListener(1, this@ProductBrandFilterBottomSheetDialogFragment)) })
            addView(Button(context).apply { setText(android.R.string.ok); setOnClickListener(ProductBrandFilterClickListener(2, this@ProductBrandFilterBottomSheetDialogFragment)) })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filter)
            addView(buttons)
        }
    }
}
