package app.product.dialog

import android.content.Context
import model.ItemInfo
import viewmodel.ProductViewModel

/** Taps on a product page's items, which may need a confirmation first. */
class ProductClickHandler(val context: Context) {

    /** The tap action for item index of viewModel. */
    internal fun itemClick(viewModel: ProductViewModel, index: Int): (Number, ItemInfo) -> Unit =
        ProductInfoLambda(this, viewModel, index)
}
