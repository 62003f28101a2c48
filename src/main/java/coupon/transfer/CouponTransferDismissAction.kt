/*
 * A close action that hides the keyboard and then finishes the host activity.
 */
package coupon.transfer

import android.app.Activity
import app.utils.HideKeyboardUtils
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

class CouponTransferDismissAction(
    private val fragment: CouponTransferFragment
) : Function0<Unit> {

    override fun invoke() {
        // requireContext() and requireView() throw if the fragment is detached or has no view. The
        // activity is finished only when the context is an Activity.
        HideKeyboardUtils.tryHideKeyboard(fragment.requireContext(), fragment.requireView())
        (fragment.requireContext() as? Activity)?.finish()
    }
}
