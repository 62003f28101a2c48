package walletcore

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.NavigationType
import com.garravio.sdk.wallet.WalletResult

const val EXTRA_WALLET_RESULT = "wallet_result"

/**
 * Ends the wallet activity, handing the result back to the opener.
 */
fun Activity.finishWallet(result: WalletResult) {
    setWalletResult(result)
    finish()
}

fun Activity.setWalletResult(result: WalletResult) =
    setResult(result.resultCode, Intent().putExtra(EXTRA_WALLET_RESULT, result.name))

/**
 * Shows the page full screen in the wallet activity.
 */
fun FragmentActivity.navigateTo(fragment: Fragment, navigationType: NavigationType = NavigationType.Push) {
    val transaction = supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, fragment)
    if (navigationType == NavigationType.Push) {
        transaction.addToBackStack(fragment.javaClass.name)
    }
    transaction.commit()
}
