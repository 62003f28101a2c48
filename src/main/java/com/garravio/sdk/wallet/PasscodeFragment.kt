/*
 * Builds the passcode page in code: a masked text line and a three-column keypad of digit buttons
 * plus a delete button. Digits go to PasscodeViewModel, and the page observes its passcode to
 * redraw the dots and, at six characters, replace itself with the activation success page. Colours
 * come from the activity-shared WalletViewModel's theme.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import walletcore.WalletViewModel
import walletcore.navigateTo

class PasscodeFragment : Fragment() {

    private val viewModel by activityViewModels<WalletViewModel>()
    /**
     * Scoped to this fragment, so the entered passcode belongs to this page rather than the whole
     * wallet activity.
     */
    private val passcodeViewModel by viewModels<PasscodeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val passcode = TextView(context).apply { textSize = 28f }
        val keys = GridLayout(context).apply { columnCount = 3 }
        "1234567890".forEach { digit ->
            keys.addView(Button(context).apply { text = "$digit"; setOnClickListener { passcodeViewModel.append(digit) } })
        }
        val removeLast = RemoveLastReference(passcodeViewModel)
        keys.addView(Button(context).apply { setText(R.string.wallet_passcode_delete); setOnClickListener { removeLast() } })
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.wallet_passcode_title) })
            addView(passcode)
            addView(keys)
        }
        passcodeViewModel.passcode.observe(viewLifecycleOwner) {
            // Each character becomes one dot, e.g. three digits show ●●●.
            passcode.text = "●".repeat(it.length)
            // Six is also PasscodeViewModel's cap, so this is reached with the sixth digit.
            if (it.length == 6) {
                requireActivity().navigateTo(ActivateSuccessFragment(), navigationType = NavigationType.Replace)
            }
        }
        viewModel.colorTheme.observe(viewLifecycleOwner) {
            // Color.parseColor throws on a malformed colour string, so the theme must hold valid
            // codes.
            page.setBackgroundColor(Color.parseColor(it.minorColor))
            passcode.setTextColor(Color.parseColor(it.primaryColor))
        }
        return page
    }
}
