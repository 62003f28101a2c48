/*
 * Handles clicks on the brand filter bottom sheet, with the constructor's type choosing the
 * action. Type 0 closes the sheet, type 1 resets the filter view, and any other value closes the
 * sheet and applies the selected option.
 */
package app.productbrand.coroutine

import android.view.View
import analytics.AnalyticsTracker
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import currency.CurrencyConfig
import filter.DiscountFilterOption

internal class ProductBrandFilterClickListener(
    private val type: Int,
    private val fragment: ProductBrandFilterBottomSheetDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.dismiss()
            }

            1 -> {
                fragment.filterView?.reset()
            }

            else -> {
                fragment.dismiss()
                val option = fragment.filterView?.selectedOption()
                // Only a discount option is passed to the confirm callback and tracked; any other
                // selection, or a missing filter view, just closes the sheet.
                if (option is DiscountFilterOption) {
                    fragment.filterCallback.onConfirm.invoke(option)
                    // Minimum conditions that don't parse as numbers are sent as null.
                    AnalyticsTracker.getInstance().trackDiscountFilter(
                        option.discountCategory.toString(),
                        option.discountType.toString(),
                        option.minConditionOne.toDoubleOrNull(),
                        option.minConditionTwo.toDoubleOrNull(),
                        fragment.brandId.toString(),
                        CurrencyConfig(fragment.requireContext()).currencyCode(),
                        null
                    )
                }
            }
        }
    }
}
