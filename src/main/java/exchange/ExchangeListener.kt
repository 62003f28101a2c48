package exchange

/** Told whether the member chose to exchange points for a coupon online or in the store. */
fun interface ExchangeListener {
    fun onExchangeChosen(isOnline: Boolean)
}
