/*
 * Registers and tracks a context id together with the tracker's current session id. The outer
 * class keeps the Android Context it is given and reads the EventBinding annotation from
 * ContextPayload at construction. It hands both to a private handler and forwards each sink member
 * to that handler. Parsing decodes JSON into ContextPayload.
 */
package events

import android.content.Context
import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import payloads.ContextPayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [ContextPayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class ContextEventTracker(context: Context) : EventSink<ContextPayload> {

    /**
     * ## contextPayload
     * context id 를 현재 session id 와 함께 [AnalyticsTracker] 에 등록하고 트래킹합니다.
     * */
    private class ContextEventHandler(contextBinding: EventBinding?, private val context: Context) : EventSink<ContextPayload> {
        override val eventName: String? = contextBinding?.eventName
        override val method: EventCategory? = contextBinding?.method
        override fun bind(executor: Executor) {

        }

        /**
         * The session id is read once, before register, and reused for trackContext, so both calls
         * see the same value. Register runs first, then trackContext. A null payload skips both,
         * and the result is null either way.
         */
        override fun dispatch(payload: ContextPayload?, token: String?): String? {
            payload?.run {
                val tracker = AnalyticsTracker.getInstance()
                val sessionId = tracker.sessionId()
                tracker.register(context, contextId(), sessionId)
                tracker.trackContext(contextId(), sessionId)
            }
            return null
        }

        override fun parse(json: String): ContextPayload? {
            return json.fromJsonString(ContextPayload::class.java)
        }
    }

    private val delegate: EventSink<ContextPayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = ContextPayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        delegate = ContextEventHandler(binding, context)
    }

    override fun dispatch(payload: ContextPayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): ContextPayload? = delegate.parse(json)

    override fun handle(payload: String?, token: String?): String = delegate.handle(payload, token)

    override fun bind(executor: Executor) {
        delegate.bind(executor)
    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
