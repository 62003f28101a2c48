/*
 * Dialog button handler for the checkout fragment whose action depends on kind. Kinds 0, 1 and 2
 * show an empty message, and kind 3 passes the fragment's activity to ViewUtils.handleActivity.
 * Any other value tries to launch the app package configured for the Google Pay payment method.
 */
package shoppingcart.checkout.listeners

import android.content.DialogInterface
import android.content.Intent
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import config.ContentTypeLabels
import payment.PaymentMethod
import util.ViewUtils

internal class CheckoutDialogClickListener(private val fragment: ShoppingCartCheckoutAndDeliveryFragment, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0, 1, 2 -> fragment.showMessage("")
            3 -> ViewUtils.handleActivity(fragment.activity)
            else -> {
                val packageName = ContentTypeLabels.Helper.findPaymentConfig(PaymentMethod.GooglePay)?.appPackageName()
                // When there is no config or no package name, packageName!! throws. The catch
                // turns that, or any other exception here, into a null intent, so nothing starts.
                val launchIntent: Intent? = try {
                    fragment.requireContext().packageManager.getLaunchIntentForPackage(packageName!!)
                } catch (e: Exception) {
                    null
                }
                // Starts an activity only when the package manager found a launch intent.
                launchIntent?.apply {
                    fragment.startActivity(this)
                }
            }
        }
    }
}
