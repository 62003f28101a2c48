/*
 * Moshi model whose JSON key app maps to appUrl, empty by default.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class WalletIcon(
    @Json(name = "app")
    val appUrl: String = ""
)
