/*
 * Builds the welcome screen. It inflates the layout, sets the status bar color through the
 * activity-scoped WalletViewModel and styles the toolbar. It then registers a WelcomeObserver that
 * gets the toolbar, title and next-step views whenever colorTheme changes.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garravio.sdk.wallet.view.SimpleToolBar
import walletcore.WalletViewModel
import welcomeui.WelcomeObserver

class WelcomeFragment : Fragment() {

    private val viewModel by activityViewModels<WalletViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)

        val topToolBar = view.findViewById<SimpleToolBar>(R.id.toolbar)
        val title = view.findViewById<TextView>(R.id.wallet_title)
        val nextStep = view.findViewById<TextView>(R.id.next_step)

        // The second argument is true here but false on the activation success screen.
        viewModel.setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.black_100),
            true
        )

        topToolBar.setTitleColor(requireContext().getColor(R.color.black_900))
        // Close goes through the back dispatcher instead of finishing directly, so any back
        // callbacks that are registered can handle it first.
        topToolBar.setLeftButton(R.drawable.icon_common_close, requireContext().getColor(R.color.black_900)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.colorTheme.observe(
            viewLifecycleOwner,
            WelcomeObserver(topToolBar, this, title, nextStep)
        )

        return view
    }
}
