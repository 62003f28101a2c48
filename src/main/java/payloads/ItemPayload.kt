/*
 * Tracking event named item describing one product; every field is optional, defaults to null and,
 * being private, is read only through a same-named function.
 */
package payloads

import categories.EventCategory
import sink.EventBinding

@EventBinding(eventName = "item", method = EventCategory.Tracking)
class ItemPayload(
    private val itemId: String? = null,
    private val name: String? = null,
    private val category: String? = null,
    private val brand: String? = null,
    private val variant: String? = null,
    private val price: Double? = null,
    private val currency: String? = null
) {
    fun itemId(): String? = itemId
    fun name(): String? = name
    fun category(): String? = category
    fun brand(): String? = brand
    fun variant(): String? = variant
    fun price(): Double? = price
    fun currency(): String? = currency
}
