/*
 * Handles a tap on a product item: when the item needs confirmation and the confirm dialog is not
 * yet confirmed, it shows that dialog; otherwise the view model handles the item at the stored
 * index.
 */
package app.product.dialog

import com.torlanix.product.ProductConfirmDialog
import model.ItemInfo
import viewmodel.ProductViewModel

internal class ProductInfoLambda(
    val host: ProductClickHandler,
    val viewModel: ProductViewModel,
    val index: Int,
) : Function2<Number, ItemInfo, Unit> {
    override fun invoke(p1: Number, info: ItemInfo) {
        this@ProductInfoLambda.run {
            if (info.requiresConfirmation) {
                // A null flag also counts as unconfirmed; the dialog's listener later calls
                // handleItem with this same index.
                if (ProductConfirmDialog.isConfirmed.value != true) {
                    ProductConfirmDialog.show(host.context, RefereeClickListener(viewModel, index))
                } else {
                    viewModel.handleItem(index)
                }
            } else {
                viewModel.handleItem(index)
            }
        }
    }
}
