/*
 * Closed set of transfer states, so a when over TransferState can be exhaustive without an else.
 * The objects carry no data. The error states carry a message, and TransferDoubleConfirm carries
 * the country code and phone number.
 */
package transfer.phone

sealed class TransferState {
    object Idle : TransferState()
    object Loading : TransferState()
    object OnTransferSuccess : TransferState()
    data class OnTransferError(val message: String) : TransferState()
    data class TransferDoubleConfirm(val countryCode: String, val phoneNumber: String) : TransferState()
    data class OnTransferCouponInvalidError(val message: String) : TransferState()
    data class OnPhoneCheckError(val message: String) : TransferState()
}
