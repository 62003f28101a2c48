package errors

/** A checkout failure of a known kind. */
class ShoppingError(val type: ShoppingErrorType, message: String) : Exception(message) {

    enum class ShoppingErrorType {
        PaymentFailed,
        PaymentCancelled,
        SoldOut,
        PriceChanged,
    }
}
