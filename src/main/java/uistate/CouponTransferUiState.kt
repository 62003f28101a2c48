/*
 * Coupon transfer screen state, whose only case is Idle.
 */
package uistate

sealed class CouponTransferUiState {
    object Idle : CouponTransferUiState()
}
