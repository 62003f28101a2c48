/*
 * Turns each ProductEvent into a UI action on the given context: a message, navigation, a single
 * loading dialog, the SKU dialog fragment, or a dismiss callback. The loading dialog is created
 * once with the observer. It is shown or dismissed only when its current state differs, so
 * repeated ShowLoading or HideLoading events do not stack or fail.
 */
package app.product.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.torlanix.product.sku.ProductSKUDialogFragment
import model.ProductEvent
import navigation.Launcher
import toast.MessageHelper
import widget.LoadingDialog

class SkuDialogObserver(
    private val context: Context
) : Observer<ProductEvent> {

    private val loadingDialog = LoadingDialog(context)
    /**
     * Set by the owner. Dismiss events do nothing while it is null.
     */
    var onDismissAction: (() -> Unit)? = null

    override fun onChanged(t: ProductEvent?) {
        // A null event matches no branch and is ignored.
        when (t) {
            is ProductEvent.ShowMessage -> MessageHelper.show(context, t.message)
            is ProductEvent.OpenTarget -> Launcher.open(context, t.target)
            is ProductEvent.ShowLoading -> {
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
            is ProductEvent.HideLoading -> {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
            is ProductEvent.OpenSku -> {
                (context as? AppCompatActivity)?.supportFragmentManager?.apply {
                    // Reached only when the context is an AppCompatActivity. With any other
                    // context, the OpenSku event has no effect.
                    val fragment = ProductSKUDialogFragment.newInstance(
                        t.itemId,
                        t.mode,
                        t.selectedOptions,
                        t.salePageTitle,
                        t.sharePromotionMessage,
                    )
                    fragment.show(this, "SkuFragment")
                }
            }
            is ProductEvent.Dismiss -> onDismissAction?.invoke()
        }
    }
}
