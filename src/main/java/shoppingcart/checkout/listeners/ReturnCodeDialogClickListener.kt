/*
 * Dialog button handler that passes its stored return code, statistics type, region and string id
 * to the fragment's onReturnCodeError, whichever button is pressed. The dialog and which arguments
 * are not used.
 */
package shoppingcart.checkout.listeners

import android.content.DialogInterface
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment

internal class ReturnCodeDialogClickListener internal constructor(private val fragment: ShoppingCartCheckoutAndDeliveryFragment, private val returnCode: ReturnCode, private val statisticsTypeDef: String, private val region: Int, private val stringId: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.onReturnCodeError(returnCode, statisticsTypeDef, region, stringId)
    }
}
