/*
 * Bottom sheet for giving a coupon to a member found by phone number. newInstance puts the coupon
 * and slave ids into the arguments and keeps the launcher. onViewCreated copies the ids into the
 * view model, wires the buttons and LiveData observers, and then asks for country codes. On
 * dismiss, the close action runs once and then the launcher is told the coupon id so the caller
 * can reload.
 */
package com.torlanix.module.coupon.uiv2.transfer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.coupon.launcher.CouponTransferLauncher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.module.coupon.uiv2.transfer.view.PhoneInputView
import coupon.transfer.CouponTransferButtonListener
import coupon.transfer.CouponTransferCountryCodeObserver
import coupon.transfer.CouponTransferDismissButtonListener
import coupon.transfer.CouponTransferStateObserver
import coupon.transfer.CouponTransferViewModel
import coupon.transfer.CouponTransferViewModelFactory
import coupon.transfer.CouponTransferVisibilityObserver

/**
 * The bottom sheet that gives a member coupon to another member, found by phone number.
 */
class CouponTransferFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated. Reading it earlier throws because it is lateinit.
     */
    lateinit var phoneInputView: PhoneInputView
        private set

    /**
     * Created on first use with requireContext, so that first use must come after attach. The
     * ViewModel is scoped to this fragment.
     */
    val viewModel: CouponTransferViewModel by lazy {
        ViewModelProvider(this, CouponTransferViewModelFactory(requireContext()))[CouponTransferViewModel::class.java]
    }

    /**
     * Set only by newInstance and not kept in the arguments. A fragment the system re-creates from
     * saved state has neither this nor onCloseAction.
     */
    private var transferLauncher: CouponTransferLauncher? = null
    private var onCloseAction: (() -> Unit)? = null

    /**
     * Runs once when the sheet is dismissed.
     */
    fun setOnCloseAction(action: () -> Unit) {
        onCloseAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.coupon_transfer_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull fails fast if the layout lacks one of these views.
        phoneInputView = requireNotNull(view.findViewById<PhoneInputView>(R.id.coupon_transfer_phone_input))
        requireNotNull(view.findViewById<View>(R.id.coupon_transfer_submit)).setOnClickListener(CouponTransferButtonListener(this))
        requireNotNull(view.findViewById<View>(R.id.coupon_transfer_close)).setOnClickListener(CouponTransferDismissButtonListener(this))
        val arguments = requireArguments()
        // The ids are copied into the view model before the observers attach and before the
        // country-code fetch. The slave id argument becomes recipientId.
        viewModel.couponId = arguments.getLong(ARG_COUPON_ID)
        viewModel.recipientId = arguments.getLong(ARG_SLAVE_ID)
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.countryProfiles.observe(viewLifecycleOwner, CouponTransferCountryCodeObserver(this))
        viewModel.event.observe(viewLifecycleOwner, CouponTransferStateObserver(this))
        viewModel.loading.observe(
            viewLifecycleOwner,
            CouponTransferVisibilityObserver(requireNotNull(view.findViewById<View>(R.id.coupon_transfer_loading)))
        )
        viewModel.fetchPhoneCountryCode(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The close action runs before the launcher is told, and it is cleared so a second dismiss
        // doesn't repeat it.
        onCloseAction?.invoke()
        onCloseAction = null
        // The coupon id is read from the arguments again, so it matches what newInstance stored.
        transferLauncher?.onTransferClosed(requireArguments().getLong(ARG_COUPON_ID))
    }

    companion object {
        private const val ARG_COUPON_ID = "couponId"
        private const val ARG_SLAVE_ID = "slaveId"

        /**
         * The ids go into the arguments bundle so they survive re-creation; the launcher is held
         * only in a field.
         */
        fun newInstance(transferLauncher: CouponTransferLauncher, couponId: Long, slaveId: Long): CouponTransferFragment =
            CouponTransferFragment().apply {
                this.transferLauncher = transferLauncher
                arguments = Bundle().apply {
                    putLong(ARG_COUPON_ID, couponId)
                    putLong(ARG_SLAVE_ID, slaveId)
                }
            }
    }
}
