package payment

/** A payment method the shop offers; appPackageName is the Android app that pays, if any. */
class PaymentConfig(val method: PaymentMethod, private val packageName: String?) {

    fun appPackageName(): String? = packageName
}
