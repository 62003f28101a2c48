/*
 * Tracking event named context carrying one optional context id.
 */
package payloads

import categories.EventCategory
import sink.EventBinding

@EventBinding(eventName = "context", method = EventCategory.Tracking)
class ContextPayload(private val contextId: String? = null) {
    fun contextId(): String? = contextId
}
