/*
 * Forwards order details from an OrderPayload to the shared AnalyticsTracker. The outer class
 * reads the EventBinding annotation from OrderPayload at construction and builds a private handler
 * with it. It delegates each sink member to that handler, and parse decodes JSON into
 * OrderPayload.
 */
package events

import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import payloads.OrderPayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [OrderPayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class OrderEventTracker : EventSink<OrderPayload> {

    /**
     * ## orderPayload
     * 주문 정보를 [AnalyticsTracker] 에 전달합니다.
     * */
    private class OrderEventHandler(orderBinding: EventBinding?) : EventSink<OrderPayload> {
        override val eventName: String? = orderBinding?.eventName
        override val method: EventCategory? = orderBinding?.method
        override fun bind(executor: Executor) {

        }

        /**
         * The six order fields go to trackOrder by position: order id, customer id, status, total,
         * creation time, channel. A null payload is ignored, and the method returns null whichever
         * path is taken.
         */
        override fun dispatch(payload: OrderPayload?, token: String?): String? {
            payload?.run {
                AnalyticsTracker.getInstance()
                    .trackOrder(orderId(), customerId(), status(), total(), createdAt(), channel())
            }
            return null
        }

        override fun parse(json: String): OrderPayload? {
            return json.fromJsonString(OrderPayload::class.java)
        }
    }

    private val delegate: EventSink<OrderPayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = OrderPayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        delegate = OrderEventHandler(binding)
    }

    override fun dispatch(payload: OrderPayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): OrderPayload? = delegate.parse(json)

    override fun handle(payload: String?, token: String?): String = delegate.handle(payload, token)

    override fun bind(executor: Executor) {
        delegate.bind(executor)
    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
