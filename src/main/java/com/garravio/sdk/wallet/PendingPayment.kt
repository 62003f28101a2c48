/*
 * Moshi model of a pending payment extending BaseData; expiredAt stays a raw string, and appLink
 * and redirectUrl are null when absent.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import walletcore.BaseData

data class PendingPayment(
    @Json(name = "amount")
    val amount: Int = 0,
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "expiredAt")
    val expiredAt: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "tradeId")
    val tradeId: String = "",
    @Json(name = "appLink")
    val appLink: String? = null,
    @Json(name = "redirectUrl")
    val redirectUrl: String? = null
) : BaseData()
