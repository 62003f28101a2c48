/*
 * Shows the screen after activation succeeds. onCreateView inflates the layout, sets the status
 * bar and close button, gives three entry views an ActivateSuccessClickListener each, and hands
 * the themed views to an ActivateSuccessObserver on colorTheme. onViewCreated then sends back
 * presses, key events and barcode scans to the same navigation into WalletHomeFragment. It adds an
 * action button only when the entry data's nextAction is PayOffline or ConfirmToPay.
 */
package com.garravio.sdk.wallet

import activateui.ActivateSuccessObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garravio.sdk.wallet.view.SimpleToolBar
import walletcore.ActionButtonBinder
import walletcore.ActivateSuccessClickListener
import walletcore.ConfirmToPayAction
import walletcore.PayOfflineAction
import walletcore.WalletViewModel
import walletcore.addKeyEventListener
import walletcore.addScanBarcodeListener
import walletcore.finishWallet
import walletcore.navigateTo

class ActivateSuccessFragment : Fragment() {

    /**
     * Scoped to the activity, so status bar, theme and entry data come from the same
     * WalletViewModel the other wallet fragments use.
     */
    private val viewModel by activityViewModels<WalletViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_activate_success, container, false)

        val page = view.findViewById<View>(R.id.activate_success_page)
        val toolBar = view.findViewById<SimpleToolBar>(R.id.activate_success_toolbar)
        val checkIcon = view.findViewById<ImageView>(R.id.check_icon)
        val title = view.findViewById<TextView>(R.id.activate_success_title)
        val description = view.findViewById<TextView>(R.id.activate_success_description)
        val creditCardEntry = view.findViewById<View>(R.id.credit_card_entry)
        val storedValueEntry = view.findViewById<View>(R.id.stored_value_entry)
        val exit = view.findViewById<TextView>(R.id.activate_success_exit)

        viewModel.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.black_800), false)

        // Close ends the wallet flow with WalletResult.Cancel, while back, keys and scans move on
        // to WalletHomeFragment instead.
        toolBar.setLeftButton(R.drawable.icon_common_close, requireContext().getColor(R.color.black_100)) {
            requireActivity().finishWallet(WalletResult.Cancel)
        }

        // The three views share one listener type, told apart only by the integer passed with the
        // fragment.
        exit.setOnClickListener(ActivateSuccessClickListener(this, 0))

        creditCardEntry.setOnClickListener(ActivateSuccessClickListener(this, 1))

        storedValueEntry.setOnClickListener(ActivateSuccessClickListener(this, 2))

        // Observing with viewLifecycleOwner stops theme updates once this view is destroyed.
        viewModel.colorTheme.observe(
            viewLifecycleOwner,
            ActivateSuccessObserver(this, page, toolBar, checkIcon, title, description)
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback goes away with the view; while it is
        // registered, back does not fall through to the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToNext()
        }

        addKeyEventListener {
            navigateToNext()
        }

        addScanBarcodeListener {
            navigateToNext()
        }

        val actionButton = ActionButtonBinder(this)
        // Both handled cases use the same label and differ only in the action object; any other
        // nextAction leaves no action button.
        when (viewModel.entryData.nextAction) {
            NextAction.PayOffline -> {
                actionButton(getString(R.string.activate_success_continue_pay), PayOfflineAction(this))
            }

            NextAction.ConfirmToPay -> {
                actionButton(getString(R.string.activate_success_continue_pay), ConfirmToPayAction(this))
            }

            else -> {
            }
        }
    }

    /**
     * Shared by the back, key and scan handlers so all three lead to the same destination.
     */
    private fun navigateToNext() {
        requireActivity().navigateTo(WalletHomeFragment(), navigationType = NavigationType.Replace)
    }
}
