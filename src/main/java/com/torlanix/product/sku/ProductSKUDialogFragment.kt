/*
 * Shows a single-choice alert listing the options of one item from the activity's
 * ProductViewModel, preselecting the first option whose id is among the passed selected ids. All
 * inputs travel in the fragment arguments built by newInstance, so they survive recreation. OK
 * hands the chosen index and option to a ProductSkuCallbackLambda built from a ProductClickHandler
 * and the host activity as SkuActionListener.
 */
package com.torlanix.product.sku

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.product.dialog.ProductClickHandler
import app.product.dialog.ProductSkuCallbackLambda
import callback.SkuActionListener
import viewmodel.ProductViewModel

/**
 * The SKU picker of a sale page. mode says what confirming does (select, add to cart, buy); the
 * promotion message, when given, is shown above the options.
 */
class ProductSKUDialogFragment : DialogFragment() {

    val itemId: Int
        get() = requireArguments().getInt(ARG_ITEM_ID)

    val mode: Int
        get() = requireArguments().getInt(ARG_MODE)

    /**
     * Null when newInstance was given no list, which reads as nothing selected.
     */
    val selectedOptions: ArrayList<Int>
        get() = requireArguments().getIntegerArrayList(ARG_SELECTED_OPTIONS) ?: arrayListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Promotion message first, then the sale page title, one per line; null parts drop out,
        // and when both are null the text is empty and the default title is used.
        val message = listOfNotNull(
            args.getString(ARG_SHARE_PROMOTION_MESSAGE),
            args.getString(ARG_SALE_PAGE_TITLE),
        ).joinToString("\n")
        // Activity-scoped, so this is the view model the host filled; first throws if no item has
        // itemId.
        val options = ViewModelProvider(requireActivity())[ProductViewModel::class.java].items.first { it.id == itemId }.options
        // Example: option ids 5, 7 and 9 with selected [7] give 1; with no match the result is -1,
        // which checks nothing.
        var checked = options.indexOfFirst { it.optionId in selectedOptions }
        return AlertDialog.Builder(requireContext())
            .setTitle(message.ifEmpty { getString(R.string.product_sku_dialog_title) })
            .setSingleChoiceItems(options.map { it.title }.toTypedArray(), checked) { _, which -> checked = which }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val host = requireActivity()
                // With nothing chosen, checked stays -1 and getOrNull skips the call; the host
                // activity must implement SkuActionListener or the cast throws.
                options.getOrNull(checked)?.let { ProductSkuCallbackLambda(ProductClickHandler(host), host as SkuActionListener)(checked, it) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_ITEM_ID = "itemId"
        private const val ARG_MODE = "mode"
        private const val ARG_SELECTED_OPTIONS = "selectedOptions"
        private const val ARG_SALE_PAGE_TITLE = "salePageTitle"
        private const val ARG_SHARE_PROMOTION_MESSAGE = "sharePromotionMessage"

        @JvmStatic
        fun newInstance(
            itemId: Int,
            mode: Int,
            selectedOptions: ArrayList<Int>?,
            salePageTitle: String?,
            sharePromotionMessage: String?,
        ) = ProductSKUDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ITEM_ID, itemId)
                putInt(ARG_MODE, mode)
                putIntegerArrayList(ARG_SELECTED_OPTIONS, selectedOptions)
                putString(ARG_SALE_PAGE_TITLE, salePageTitle)
                putString(ARG_SHARE_PROMOTION_MESSAGE, sharePromotionMessage)
            }
        }
    }
}
