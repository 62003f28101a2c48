/*
 * States a coupon list screen renders: nothing pending, messages to show, or a collect result.
 */
package uistate

import coupondata.CollectCouponStatus

sealed class CouponListUiState {
    object Idle : CouponListUiState()
    data class Message(val messages: List<String>) : CouponListUiState()
    data class Collected(val status: CollectCouponStatus) : CouponListUiState()
}
