/*
 * Invoked from the phone input's binding; submits its current text to the view model.
 */
package coupon.transfer

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

class CouponTransferSubmitAction(
    private val fragment: CouponTransferFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.submit(
            fragment.phoneInputView.getCurrentInput()
        )
    }
}
