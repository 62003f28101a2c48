/*
 * Turns an amount payload into calls on the shared AnalyticsTracker singleton. The outer class
 * reads the EventBinding annotation from AmountPayload once, at construction. It builds a private
 * handler with that binding and forwards every sink member to the handler. Parsing decodes JSON
 * into AmountPayload, and dispatching pushes amount and quantity to the tracker's optional amount
 * listener and action handler.
 */
package events

import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import payloads.AmountPayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [AmountPayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class AmountEventTracker : EventSink<AmountPayload> {

    /**
     * ## amountPayload
     * 금액과 수량을 [AnalyticsTracker]의 amount-listener 와 action-handler 에 전달합니다.
     * */
    private class AmountEventHandler(amountBinding: EventBinding?) : EventSink<AmountPayload> {
        override val eventName: String? = amountBinding?.eventName
        override val method: EventCategory? = amountBinding?.method
        override fun bind(executor: Executor) {

        }

        /**
         * A null payload does nothing. Otherwise the listener gets the raw quantity, while the
         * action handler gets 0 when quantity is null. For example, amount 1500 with no quantity
         * becomes onAmount(1500, null) and handle(1500, 0). The result is null on both paths.
         */
        override fun dispatch(payload: AmountPayload?, token: String?): String? {
            if (payload != null) {
                val tracker = AnalyticsTracker.getInstance()
                val amount = payload.amount()
                val quantity = payload.quantity()
                tracker.amountListener?.onAmount(amount, quantity)
                tracker.actionHandler?.handle(amount, quantity ?: 0)
            }
            return null
        }

        override fun parse(json: String): AmountPayload? {
            return json.fromJsonString(AmountPayload::class.java)
        }
    }

    private val delegate: EventSink<AmountPayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = AmountPayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        delegate = AmountEventHandler(binding)
    }

    override fun dispatch(payload: AmountPayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): AmountPayload? = delegate.parse(json)

    override fun handle(payload: String?, token: String?): String = delegate.handle(payload, token)

    override fun bind(executor: Executor) {
        delegate.bind(executor)
    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
