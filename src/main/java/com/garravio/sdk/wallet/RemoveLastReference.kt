package com.garravio.sdk.wallet

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PasscodeViewModel.removeLast(), which drops the last entered character.
class RemoveLastReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, PasscodeViewModel::class.java, "removeLast", "removeLast()V", 0),
    Function0<Any?> {
    override fun invoke() {
        // The cast throws unless the bound receiver is a PasscodeViewModel.
        (receiver as PasscodeViewModel).removeLast()
    }
}
