/*
 * Moshi model of a credit card pay type that can be used wherever PayTypeData is expected. A
 * missing field gives an empty string, false for the instalment flag, or null for the co-branded
 * data.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import walletcore.PayTypeData

data class CreditCardPayTypeData(
    @Json(name = "cardBrand")
    val cardBrand: String = "",
    @Json(name = "cardCode")
    val cardCode: String = "",
    @Json(name = "firstSix")
    val firstSix: String = "",
    @Json(name = "lastFour")
    val lastFour: String = "",
    @Json(name = "issuerBankCode")
    val issuerBankCode: String = "",
    @Json(name = "issuer")
    val issuer: String = "",
    @Json(name = "provider")
    val provider: String = "",
    @Json(name = "canApplyForInstalmentPlan")
    val canApplyForInstalmentPlan: Boolean = false,
    @Json(name = "coBrandedCardData")
    val coBrandedCardData: CoBrandedCardData? = null
) : PayTypeData
