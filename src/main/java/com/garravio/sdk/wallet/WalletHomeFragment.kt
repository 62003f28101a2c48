/*
 * Builds the wallet home page in code: a toolbar whose close button finishes the wallet with a
 * Cancel result, the pay code text and a list of pay types. It sets the status bar through the
 * shared WalletViewModel, then observes the view model's colour theme and wallet to colour the
 * page and fill the texts.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garravio.sdk.wallet.view.SimpleToolBar
import walletcore.WalletViewModel
import walletcore.finishWallet

/**
 * The wallet's home page: the pay code and the pay types; closing it leaves the wallet.
 */
class WalletHomeFragment : Fragment() {

    private val viewModel by activityViewModels<WalletViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolBar = SimpleToolBar(context)
        toolBar.setTitle(getString(R.string.wallet_home_title))
        toolBar.setLeftButton(R.drawable.icon_common_close, context.getColor(R.color.black_900)) {
            requireActivity().finishWallet(WalletResult.Cancel)
        }
        val payCode = TextView(context).apply { textSize = 24f }
        val payTypes = TextView(context)
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(toolBar, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (56 * resources.displayMetrics.density).toInt()
            ))
            addView(payCode)
            addView(payTypes)
        }
        // Runs on each view creation, so returning to this page reapplies its status bar choice.
        viewModel.setStatusBarColor(context.getColor(R.color.black_100), true)
        viewModel.colorTheme.observe(viewLifecycleOwner) {
            page.setBackgroundColor(Color.parseColor(it.minorColor))
            toolBar.setTitleColor(Color.parseColor(it.primaryColor))
            payCode.setTextColor(Color.parseColor(it.primaryColor))
        }
        viewModel.wallet.observe(viewLifecycleOwner) { wallet ->
            payCode.text = wallet.payCode
            // One line per card, e.g. brand Visa, last four 1234 and no co-brand name give "Visa
            // •••• 1234"; trim drops the trailing space left when the name is missing.
            payTypes.text = wallet.payTypes.joinToString("\n") {
                "${it.cardBrand} •••• ${it.lastFour} ${it.coBrandedCardData?.name.orEmpty()}".trim()
            }
        }
        return page
    }
}
