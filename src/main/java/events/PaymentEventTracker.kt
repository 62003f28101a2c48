/*
 * Closes the shared tracker's session when a payment event arrives. The outer class reads the
 * EventBinding annotation from PaymentPayload at construction and builds a private handler with
 * it. It delegates each sink member to that handler, and parse decodes JSON into PaymentPayload.
 */
package events

import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import payloads.PaymentPayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [PaymentPayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class PaymentEventTracker : EventSink<PaymentPayload> {

    /**
     * ## paymentPayload
     * [AnalyticsTracker]의 session 을 닫습니다.
     * */
    private class PaymentEventHandler(paymentBinding: EventBinding?) : EventSink<PaymentPayload> {
        override val eventName: String? = paymentBinding?.eventName
        override val method: EventCategory? = paymentBinding?.method
        override fun bind(executor: Executor) {

        }

        /**
         * Neither payload nor token is read, so even a null payload closes the session. When the
         * tracker's session is null, close is skipped. The result is null in every case.
         */
        override fun dispatch(payload: PaymentPayload?, token: String?): String? {
            AnalyticsTracker.getInstance().session?.close()
            return null
        }

        override fun parse(json: String): PaymentPayload? {
            return json.fromJsonString(PaymentPayload::class.java)
        }
    }

    private val delegate: EventSink<PaymentPayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = PaymentPayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        // The handler gets the binding read just above, or null when PaymentPayload carries no
        // EventBinding.
        delegate = PaymentEventHandler(binding)
    }

    override fun dispatch(payload: PaymentPayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): PaymentPayload? = delegate.parse(json)

    override fun handle(payload: String?, token: String?): String = delegate.handle(payload, token)

    override fun bind(executor: Executor) {
        delegate.bind(executor)
    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
