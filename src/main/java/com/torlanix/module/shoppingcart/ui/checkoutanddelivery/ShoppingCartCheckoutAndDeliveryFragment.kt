package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.app.AlertDialog
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.torlanix.data.model.apiresponse.ReturnCode

/** The checkout and delivery page. */
class ShoppingCartCheckoutAndDeliveryFragment : Fragment() {

    /** Shows message briefly; an empty message shows nothing. */
    fun showMessage(message: String) {
        val context = context ?: return
        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tells the member a request failed: the server's message, else the string stringId names, else
     * the return code itself.
     */
    fun onReturnCodeError(errorCode: ReturnCode, statisticsTypeDef: String, region: Int, stringId: Int) {
        val context = context ?: return
        val message = errorCode.message?.takeIf { it.isNotEmpty() }
            ?: if (stringId != 0) getString(stringId) else errorCode.code
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
