package payloads

import categories.EventCategory
import sink.EventBinding

/**
 * Marks the end of payment; it carries no data.
 */
@EventBinding(eventName = "payment", method = EventCategory.Tracking)
class PaymentPayload
