/*
 * Opens the coupon transfer bottom sheet, but only for coupons that allow it.
 */
package y9

import androidx.fragment.app.FragmentActivity
import app.coupon.launcher.CouponTransferLauncher
import com.torlanix.module.coupon.model.Coupon2
import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

/**
 * Action that shows the transfer bottom sheet dialog
 */
class ShowTransferDialogAction(
    private val coupon: Coupon2,
    private val ticketView: CouponTicketView,
    private val transferLauncher: CouponTransferLauncher,
) : Function0<Unit> {

    override fun invoke() {
        // Both flags must be true, or nothing happens.
        if (coupon.isTransferEnabled && coupon.isTransferable) { // Transferable
            (ticketView.context as? FragmentActivity)?.supportFragmentManager?.let {
                // slaveId is converted to Long for newInstance. The sheet is shown with the tag
                // "CouponTransferFragment".
                CouponTransferFragment.newInstance(
                    transferLauncher,
                    coupon.couponId,
                    coupon.slaveId.toLong()
                ).show(
                    it, "CouponTransferFragment"
                )
            }
        }
    }
}
