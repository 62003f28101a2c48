package com.garravio.sdk.wallet

/**
 * Push keeps the current page on the back stack; Replace swaps it out for good.
 */
enum class NavigationType {
    Push,
    Replace
}
