/*
 * Routes a SKU item tap to the listener. Items needing confirmation show the confirm dialog unless
 * it is already confirmed; all other cases call onItemSelected with the item's id, option id and
 * position.
 */
package app.product.dialog

import callback.SkuActionListener
import com.torlanix.product.ProductConfirmDialog
import confirm.SkuConfirmClickListener
import model.ItemInfo

internal class ProductSkuCallbackLambda(
    val host: ProductClickHandler,
    val listener: SkuActionListener,
) : Function2<Number, ItemInfo, Unit> {
    override fun invoke(p1: Number, info: ItemInfo) {
        this@ProductSkuCallbackLambda.run {
            // The position is converted with toInt, so a value like 2.7 becomes 2. The same int
            // goes to the dialog's listener and to the direct call.
            val position = p1.toInt()

            if (info.requiresConfirmation) {
                // Null is treated as unconfirmed here too.
                if (ProductConfirmDialog.isConfirmed.value != true) {
                    ProductConfirmDialog.show(host.context, SkuConfirmClickListener(listener, info, position))
                } else {
                    this@ProductSkuCallbackLambda.listener.onItemSelected(info.id, info.optionId, position)
                }
            } else {
                this@ProductSkuCallbackLambda.listener.onItemSelected(info.id, info.optionId, position)
            }
        }
    }
}
