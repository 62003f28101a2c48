package com.torlanix.module.coupon.model

/**
 * A member coupon as the coupon screens show it; slaveId identifies the member's copy.
 */
data class Coupon2(
    val couponId: Long = 0L,
    val slaveId: Int = 0,
    val name: String? = null,
    val point: Int = 0,
    val isTransferEnabled: Boolean = false,
    val isTransferable: Boolean = false,
    val endTimeMillis: Long = 0L,
)
