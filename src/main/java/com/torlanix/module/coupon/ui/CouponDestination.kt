package com.torlanix.module.coupon.ui

/** Coupon pages reachable by in-app link. */
enum class CouponDestination(private val path: String) {
    CouponList("coupon/list");

    /** The in-app link that opens this page. */
    fun getStopByScheme(): String = "$SCHEME://$path"

    companion object {
        const val SCHEME = "torlanix"
    }
}
