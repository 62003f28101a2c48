/*
 * Payment methods a PaymentConfig can name.
 */
package payment

enum class PaymentMethod {
    CreditCard,
    LinePay,
    GooglePay,
    PXPay,
}
