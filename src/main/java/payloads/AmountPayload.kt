/*
 * Tracking event named amount whose optional amount and quantity are read through accessor
 * functions.
 */
package payloads

import categories.EventCategory
import sink.EventBinding

@EventBinding(eventName = "amount", method = EventCategory.Tracking)
class AmountPayload(
    private val amount: Double? = null,
    private val quantity: Int? = null
) {
    fun amount(): Double? = amount
    fun quantity(): Int? = quantity
}
