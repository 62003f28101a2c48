/*
 * Moshi model of three hex color strings, each with a default used when the field is absent.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class WalletColor(
    @Json(name = "primaryColor")
    val primaryColor: String = "#333333",
    @Json(name = "minorColor")
    val minorColor: String = "#ffffff",
    @Json(name = "highlightColor")
    val highlightColor: String = "#ff5353"
)
