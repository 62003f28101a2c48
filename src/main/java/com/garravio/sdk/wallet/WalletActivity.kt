package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import walletcore.WalletViewModel
import walletcore.navigateTo

/**
 * Hosts the wallet pages, starting at the welcome page. Applies the status bar the pages ask for
 * and passes key events (including a hardware barcode scanner's) to them.
 */
class WalletActivity : FragmentActivity() {

    private lateinit var viewModel: WalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
