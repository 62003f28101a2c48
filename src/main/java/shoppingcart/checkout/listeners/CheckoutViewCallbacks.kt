/*
 * Callbacks for checkout events: start and finish, error codes and messages, updates to items by
 * position, shipping info, refresh and retry.
 */
package shoppingcart.checkout.listeners

import delivery.ShippingInfo

internal interface CheckoutViewCallbacks {

    fun onStart()

    fun onErrorCode(errorCode: Int)

    fun onFinish()

    fun onMessage(message: String)

    fun onPosition(itemPosition: Int)

    fun onProductInfo(shippingInfo: ShippingInfo)

    fun onItemUpdated(itemPosition: Int, responseValue: Long)

    fun onRefresh()

    fun onRetry()
}
