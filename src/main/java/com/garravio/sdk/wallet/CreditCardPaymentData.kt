/*
 * Moshi model carrying one required provider string.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class CreditCardPaymentData(
    @Json(name = "provider")
    val provider: String
)
