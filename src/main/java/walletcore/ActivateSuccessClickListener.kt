package walletcore

import android.view.View
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.WalletHomeFragment
import com.garravio.sdk.wallet.WalletResult

/**
 * index 0 exits the wallet without paying; 1 (credit card) and 2 (stored value) open the wallet
 * home, where those pay types are managed.
 */
class ActivateSuccessClickListener(
    private val fragment: ActivateSuccessFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        when (index) {
            0 -> activity.finishWallet(WalletResult.Cancel)
            else -> activity.navigateTo(WalletHomeFragment())
        }
    }
}
