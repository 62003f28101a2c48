package com.garravio.sdk.wallet

/**
 * What the opener wants to do once the wallet is activated.
 */
enum class NextAction {
    PayOffline,
    ConfirmToPay
}
