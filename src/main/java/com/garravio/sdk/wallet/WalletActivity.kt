package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import walletcore.WalletViewModel
import walletcore.navigateTo
import walletcore.setWalletResult

/**
 * Hosts the wallet pages, starting at the welcome page. Applies the status bar the pages ask for
 * and passes key events (including a hardware barcode scanner's) to them.
 */
class WalletActivity : FragmentActivity() {

    private lateinit var viewModel: WalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // A link's query, e.g. nextAction=PayOffline, comes as extras named after its parameters.
        mapOf(
            "nextAction" to WalletViewModel.EXTRA_NEXT_ACTION, "primaryColor" to WalletViewModel.EXTRA_PRIMARY_COLOR,
            "minorColor" to WalletViewModel.EXTRA_MINOR_COLOR, "highlightColor" to WalletViewModel.EXTRA_HIGHLIGHT_COLOR
        ).forEach { (param, extra) -> intent.getStringExtra(param)?.let { intent.putExtra(extra, it) } }
        super.onCreate(savedInstanceState)
        setWalletResult(WalletResult.Cancel)
        viewModel = ViewModelProvider(this)[WalletViewModel::class.java]
        viewModel.statusBar.observe(this) {
            window.statusBarColor = it.color
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = it.isLight
        }
        if (savedInstanceState == null) {
            navigateTo(WelcomeFragment(), navigationType = NavigationType.Replace)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK && viewModel.dispatchKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
