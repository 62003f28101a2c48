package walletcore

import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.WalletResult

/**
 * Returns to the opener with success, so it goes on to confirm the pending payment.
 */
class ConfirmToPayAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finishWallet(WalletResult.Success)
    }
}
