/*
 * Wraps the coupon history records; the list is null when absent.
 */
package com.torlanix.data.model.ecoupon.v2

import coupon.data.CouponHistoryRecord

data class CouponHistoryResponse(val data: List<CouponHistoryRecord>? = null)
