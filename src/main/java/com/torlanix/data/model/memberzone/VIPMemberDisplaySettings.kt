/*
 * VIP member display settings; data defaults to an object whose IsShowPointExchangeECoupon flag is
 * false.
 */
package com.torlanix.data.model.memberzone

data class VIPMemberDisplaySettings(
    val returnCode: String? = null,
    val message: String? = null,
    val data: VIPMemberDisplaySettingsData = VIPMemberDisplaySettingsData(),
)

data class VIPMemberDisplaySettingsData(
    val IsShowPointExchangeECoupon: Boolean = false,
)
