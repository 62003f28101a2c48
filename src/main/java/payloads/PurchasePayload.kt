/*
 * Tracking event named purchase with optional transaction id, revenue and currency, each null
 * unless given and read through accessors.
 */
package payloads

import categories.EventCategory
import sink.EventBinding

@EventBinding(eventName = "purchase", method = EventCategory.Tracking)
class PurchasePayload(
    private val transactionId: String? = null,
    private val revenue: Double? = null,
    private val currency: String? = null
) {
    fun transactionId(): String? = transactionId
    fun revenue(): Double? = revenue
    fun currency(): String? = currency
}
