/*
 * Dialog button listeners for the transfer page. CouponTransferStateObserver uses the first to
 * reset the phone input after a transfer error, so the user can retry. It uses the second to close
 * the page after an invalid-coupon error.
 */
package coupon.transfer

import android.content.DialogInterface
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

/**
 * Transfer Action Listener
 */
class CouponTransferActionListener(private val fragment: CouponTransferFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The error text is reset before the input is cleared, so the retry starts from an empty
        // field with no alarm showing.
        fragment.phoneInputView.showError("")
        fragment.phoneInputView.clear()
    }
}

/**
 * Closes the transfer page when the dialog button is clicked
 */
class CouponTransferCloseListener(private val fragment: CouponTransferFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The close action is registered first, so it is already set when dismiss() runs.
        fragment.setOnCloseAction(CouponTransferDismissAction(fragment))
        fragment.dismiss()
    }
}
