package com.torlanix.data.model.ecoupon.v2

/** Direction of a coupon transfer, seen from the member's side. */
enum class TransferredStatus {
    Transferred,
    Received
}
