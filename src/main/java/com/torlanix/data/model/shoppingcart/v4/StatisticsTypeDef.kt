package com.torlanix.data.model.shoppingcart.v4

/**
 * Payment statistics kinds; value is the name the server and the payment page use.
 */
enum class StatisticsTypeDef(val value: String) {
    CreditCard("CreditCard"),
    LinePay("LinePay"),
    GooglePay("GooglePay"),
    PXPay("PXPay"),
}
