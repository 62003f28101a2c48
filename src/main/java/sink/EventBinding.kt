package sink

import categories.EventCategory

/**
 * Put on a payload class: the event name the payload arrives under and its category.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EventBinding(val eventName: String, val method: EventCategory)
