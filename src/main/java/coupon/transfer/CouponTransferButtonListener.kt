/*
 * Click listeners for the transfer page's buttons. One submits the phone input, the other
 * dismisses the page.
 */
package coupon.transfer

import android.view.View
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

/**
 * Transfer Button Listener
 */
class CouponTransferButtonListener(private val fragment: CouponTransferFragment) : View.OnClickListener {

    /**
     * Reads the input at click time, so the latest text is submitted. This is the same path as
     * CouponTransferSubmitAction.
     */
    override fun onClick(view: View?) {
        fragment.viewModel.submit(
            fragment.phoneInputView.getCurrentInput()
        )
    }
}

/**
 * Dismisses the transfer page
 */
class CouponTransferDismissButtonListener(private val fragment: CouponTransferFragment) : View.OnClickListener {

    /**
     * Unlike CouponTransferCloseListener, this sets no close action before dismissing.
     */
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
