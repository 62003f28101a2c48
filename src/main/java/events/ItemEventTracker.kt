/*
 * Forwards item details from an ItemPayload to the shared AnalyticsTracker. The outer class reads
 * the EventBinding annotation from ItemPayload at construction and builds a private handler with
 * it. It delegates each sink member to that handler, and parse decodes JSON into ItemPayload.
 */
package events

import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import payloads.ItemPayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [ItemPayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class ItemEventTracker : EventSink<ItemPayload> {

    /**
     * ## itemPayload
     * 아이템 정보를 [AnalyticsTracker] 에 전달합니다.
     * */
    private class ItemEventHandler(itemBinding: EventBinding?) : EventSink<ItemPayload> {
        override val eventName: String? = itemBinding?.eventName
        override val method: EventCategory? = itemBinding?.method
        override fun bind(executor: Executor) {

        }

        /**
         * All seven fields go to trackItem in one call, in a fixed order: id, name, category,
         * brand, variant, price, currency. A change to the trackItem parameters must keep this
         * order. A null payload tracks nothing, and null is returned in both cases.
         */
        override fun dispatch(payload: ItemPayload?, token: String?): String? {
            payload?.run {
                AnalyticsTracker.getInstance()
                    .trackItem(itemId(), name(), category(), brand(), variant(), price(), currency())
            }
            return null
        }

        override fun parse(json: String): ItemPayload? {
            return json.fromJsonString(ItemPayload::class.java)
        }
    }

    private val delegate: EventSink<ItemPayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = ItemPayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        delegate = ItemEventHandler(binding)
    }

    override fun dispatch(payload: ItemPayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): ItemPayload? = delegate.parse(json)

    override fun handle(payload: String?, token: String?): String = delegate.handle(payload, token)

    override fun bind(executor: Executor) {
        delegate.bind(executor)
    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
