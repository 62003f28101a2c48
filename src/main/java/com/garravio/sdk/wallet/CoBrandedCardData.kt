/*
 * Moshi model for co-branded card JSON, holding only an optional name.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class CoBrandedCardData(
    @Json(name = "name")
    val name: String? = null
)
