/*
 * Tracking event named quantity; the amount is a Double with a separate unit string, and every
 * field defaults to null and is read through an accessor.
 */
package payloads

import categories.EventCategory
import sink.EventBinding

@EventBinding(eventName = "quantity", method = EventCategory.Tracking)
class QuantityPayload(
    private val quantity: Double? = null,
    private val unit: String? = null,
    private val source: String? = null,
    private val code: String? = null
) {
    fun quantity(): Double? = quantity
    fun unit(): String? = unit
    fun source(): String? = source
    fun code(): String? = code
}
