/*
 * Passes a quantity, with its unit, source and code, to the shared tracker, but only when a
 * quantity is present. The outer class reads the EventBinding annotation from QuantityPayload at
 * construction and builds a private handler with it. It delegates each sink member to that
 * handler, and parse decodes JSON into QuantityPayload.
 */
package events

import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import payloads.QuantityPayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [QuantityPayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class QuantityEventTracker : EventSink<QuantityPayload> {

    /**
     * ## quantityEventTracker
     * 수량이 있을 때만 [AnalyticsTracker] 에 수량 정보를 전달합니다.
     * */
    private class QuantityEventHandler(quantityBinding: EventBinding?) : EventSink<QuantityPayload> {
        override val eventName: String? = quantityBinding?.eventName
        override val method: EventCategory? = quantityBinding?.method
        override fun bind(executor: Executor) {

        }

        override fun dispatch(payload: QuantityPayload?, token: String?): String? {
            // A null payload or a null quantity stops the chain before the tracker is reached.
            // Otherwise the quantity is converted with toInt, which drops any fraction, so 2.7
            // becomes 2. That Int is the receiver passed on as this.
            payload?.quantity()?.toInt()?.run {
                AnalyticsTracker.getInstance()
                    .trackQuantity(this, payload.unit(), payload.source(), payload.code())
            }
            return null
        }

        override fun parse(json: String): QuantityPayload? {
            return json.fromJsonString(QuantityPayload::class.java)
        }
    }

    private val delegate: EventSink<QuantityPayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = QuantityPayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        delegate = QuantityEventHandler(binding)
    }

    override fun dispatch(payload: QuantityPayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): QuantityPayload? = delegate.parse(json)

    override fun handle(payload: String?, token: String?): String = delegate.handle(payload, token)

    override fun bind(executor: Executor) {
        delegate.bind(executor)
    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
