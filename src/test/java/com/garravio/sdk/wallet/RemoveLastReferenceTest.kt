/*
 * Checks that calling RemoveLastReference drops the last character of the view model's passcode
 * and leaves an empty passcode unchanged.
 */
package com.garravio.sdk.wallet

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoveLastReferenceTest {

    @Test
    fun dropsOneDigitAndLeavesAnEmptyPasscodeAlone() {
        val vm = PasscodeViewModel()
        val removeLast = RemoveLastReference(vm)
        vm.passcode.value = "123"
        removeLast()
        assertEquals("12", vm.passcode.value)
        vm.passcode.value = "1"
        removeLast()
        // This second call runs on "" and must leave it as it is.
        removeLast()
        assertEquals("", vm.passcode.value)
    }
}
