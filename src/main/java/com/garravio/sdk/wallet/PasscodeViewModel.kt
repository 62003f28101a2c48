package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The passcode being entered, digit by digit.
 */
class PasscodeViewModel : ViewModel() {

    val passcode = MutableLiveData("")

    fun removeLast() {
        val value = passcode.value
        if (!value.isNullOrEmpty()) {
            passcode.value = value.dropLast(1)
        }
    }
}
