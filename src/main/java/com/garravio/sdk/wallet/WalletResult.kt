package com.garravio.sdk.wallet

import android.app.Activity

/**
 * What the wallet hands back to the screen that opened it, as an activity result code.
 */
enum class WalletResult(val resultCode: Int) {
    Success(Activity.RESULT_OK),
    Cancel(Activity.RESULT_CANCELED)
}
