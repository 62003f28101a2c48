package walletcore

import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.NavigationType
import com.garravio.sdk.wallet.WalletHomeFragment

/**
 * Continues to offline payment: the wallet home, which shows the pay code.
 */
class PayOfflineAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().navigateTo(WalletHomeFragment(), navigationType = NavigationType.Replace)
    }
}
