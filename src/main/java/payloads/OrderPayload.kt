/*
 * Tracking event named order; its six fields all default to null, so callers pass only what they
 * know, and each is read through a same-named accessor; createdAt stays an unparsed string.
 */
package payloads

import categories.EventCategory
import sink.EventBinding

@EventBinding(eventName = "order", method = EventCategory.Tracking)
class OrderPayload(
    private val orderId: String? = null,
    private val customerId: String? = null,
    private val status: String? = null,
    private val total: Double? = null,
    private val createdAt: String? = null,
    private val channel: String? = null
) {
    fun orderId(): String? = orderId
    fun customerId(): String? = customerId
    fun status(): String? = status
    fun total(): Double? = total
    fun createdAt(): String? = createdAt
    fun channel(): String? = channel
}
