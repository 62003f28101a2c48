package sink

import categories.EventCategory
import execution.Executor

/**
 * Receives one kind of analytics event as JSON, parses it into [P] and dispatches it.
 */
interface EventSink<P> {
    val eventName: String?
    val method: EventCategory?

    fun bind(executor: Executor)

    fun dispatch(payload: P?, token: String?): String?

    fun parse(json: String): P?

    /**
     * Parses [payload] (null stays null) and dispatches it; a null result becomes "".
     */
    fun handle(payload: String?, token: String?): String = dispatch(payload?.let { parse(it) }, token) ?: ""
}
