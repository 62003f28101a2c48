/*
 * Reply about the first-download coupon; data holds four dates (first download, start, end and
 * taken), each of which may be null.
 */
package com.torlanix.data.model.ecoupon.v2

import com.torlanix.data.model.gson.TorlanixDate

data class FirstDownloadCouponResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: FirstDownloadCouponData? = null,
)

data class FirstDownloadCouponData(
    val firstDownloadDateTime: TorlanixDate? = null,
    val startDateTime: TorlanixDate? = null,
    val endDateTime: TorlanixDate? = null,
    val takenDateTime: TorlanixDate? = null,
)
