/*
 * Observers that tie the transfer view model's LiveData to the fragment's UI. The country-code
 * observer rebinds the list into the phone input with selection and submit actions. The state
 * observer turns each TransferState into an error line, a dialog, a toast or a dismissal.
 * Submitting leads to a confirm dialog, whose positive button calls viewModel.transfer. That call
 * in turn yields success or error states handled here.
 */
package coupon.transfer

import android.widget.Toast
import androidx.lifecycle.Observer
import x8.AppStrings
import app.view.ViewUtils
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import transfer.phone.CountryCode
import transfer.phone.TransferState

/**
 * Country code observer, binds the country code list to the phone input
 */
class CouponTransferCountryCodeObserver(
    private val fragment: CouponTransferFragment
) : Observer<List<CountryCode>> {

    override fun onChanged(data: List<CountryCode>) {
        // New action objects are built on each change, and each one holds the fragment.
        fragment.phoneInputView.setCountryCodes(
            data,
            CouponTransferSelectionAction(fragment),
            CouponTransferSubmitAction(fragment)
        )
    }
}

/**
 * Transfer state observer, to handle TransferState
 * @see TransferState
 */
class CouponTransferStateObserver(
    private val fragment: CouponTransferFragment
) : Observer<TransferState> {

    /**
     * A null state is ignored. Each listed state is handled in its own branch.
     */
    override fun onChanged(it: TransferState?) {
        it?.apply {
            when (it) {
                is TransferState.Idle -> {
                    // On Idle, the input shows the empty-input alarm string.
                    fragment.phoneInputView.showError(
                        fragment.getString(AppStrings.coupon_transfer_page_input_alarm_empty)
                    )
                }
                is TransferState.Loading -> {
                    // On Loading, the input shows the format alarm string.
                    fragment.phoneInputView.showError(
                        fragment.getString(AppStrings.coupon_transfer_page_input_alarm_format)
                    )
                }
                is TransferState.OnPhoneCheckError -> {
                    // The dialog button does nothing, so the typed number stays for editing.
                    ViewUtils.showAlertDialog(
                        fragment.requireContext(),
                        it.message,
                        { _, _ -> }
                    )
                }
                is TransferState.TransferDoubleConfirm -> {
                    fragment.phoneInputView.showError("")
                    // For countryCode 44 and phoneNumber 7700, this gives "+44 7700". With an
                    // empty countryCode, only the phone number is shown.
                    val displayPhoneNumber = if (it.countryCode.isEmpty()) it.phoneNumber
                    else "+${it.countryCode} ${it.phoneNumber}"
                    // The positive button calls viewModel.transfer with the phone number alone,
                    // not the country code. The negative button does nothing.
                    ViewUtils.showConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(AppStrings.coupon_transfer_page_double_check_dialog_title),
                        fragment.getString(AppStrings.coupon_transfer_page_double_check_dialog_message, displayPhoneNumber),
                        "",
                        { _, _ ->
                            fragment.viewModel.transfer(phoneNumber = it.phoneNumber)
                        },
                        "",
                        { _, _ -> },
                        true,
                        null
                    )
                }
                is TransferState.OnTransferError -> {
                    // The button resets the phone input through CouponTransferActionListener.
                    ViewUtils.showAlertDialog(
                        fragment.requireContext(),
                        it.message,
                        CouponTransferActionListener(fragment)
                    )
                }
                is TransferState.OnTransferCouponInvalidError -> {
                    // The coupon can no longer be used, so the button closes the page instead of
                    // allowing a retry.
                    ViewUtils.showAlertDialog(
                        fragment.requireContext(),
                        it.message,
                        CouponTransferCloseListener(fragment)
                    )
                }
                is TransferState.OnTransferSuccess -> {
                    // The toast uses the activity context, so it is shown before the page is
                    // dismissed.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(AppStrings.coupon_transfer_page_success),
                        Toast.LENGTH_LONG
                    ).show()
                    // This follows the same close order as CouponTransferCloseListener.
                    fragment.apply {
                        setOnCloseAction(CouponTransferDismissAction(this))
                        dismiss()
                    }
                }
            }
        }
    }
}
