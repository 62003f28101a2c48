/*
 * Keeps the passcode typed so far in LiveData, growing it one character at a time up to six.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The passcode being entered, digit by digit, up to six.
 */
class PasscodeViewModel : ViewModel() {

    val passcode = MutableLiveData("")

    fun append(digit: Char) {
        val value = passcode.value.orEmpty()
        // For example, "12345" plus '6' becomes "123456", and any later digit is ignored.
        if (value.length < 6) {
            passcode.value = value + digit
        }
    }

    fun removeLast() {
        val value = passcode.value
        if (!value.isNullOrEmpty() && value.length < 6) {
            passcode.value = value.dropLast(1)
        }
    }
}
