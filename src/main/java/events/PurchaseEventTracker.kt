/*
 * Sends a purchase to the shared tracker only when its transaction id differs from the last one
 * sent. The outer class holds the Android Context and an EventLogger. Its inner handler uses both,
 * along with a lazily built AnalyticsPreferences that remembers the last sent transaction id. The
 * outer class forwards dispatch, parse, eventName and method to the handler, while its own bind
 * does nothing.
 */
package events

import android.content.Context
import sink.EventBinding
import sink.EventSink
import categories.EventCategory
import execution.Executor
import logging.EventLogger
import logging.LogEntry
import storage.AnalyticsPreferences
import payloads.PurchasePayload
import serialization.fromJsonString
import tracking.AnalyticsTracker

/**
 * [PurchasePayload] 실제 payload 를 받아
 * 분석기가 실제로 트랙킹을 수행하는 분석 구현체입니다.
 * */
internal class PurchaseEventTracker(private val context: Context, private val logger: EventLogger) :
    EventSink<PurchasePayload> {

    /**
     * ## purchaseEventTracker
     * transaction id 가 마지막으로 보낸 값과 다를 때만 구매 이벤트를 전송합니다.
     * */
    private inner class PurchaseEventHandler(purchaseBinding: EventBinding?) : EventSink<PurchasePayload> {
        override val eventName: String? = purchaseBinding?.eventName
        override val method: EventCategory? = purchaseBinding?.method

        override fun bind(executor: Executor) {

        }

        override fun dispatch(payload: PurchasePayload?, token: String?): String? {
            if (payload != null) {
                // The comparison ignores case. A stored TX-1 followed by tx-1 counts as a repeat,
                // and nothing is sent or logged.
                if (!preferences.lastTransactionId.equals(payload.transactionId(), true)) {
                    // The id is saved before trackPurchase runs, with a null id stored as an empty
                    // string. The next dispatch compares against this stored value.
                    preferences.lastTransactionId = payload.transactionId() ?: ""
                    AnalyticsTracker.getInstance().trackPurchase(context, payload)
                    logger.log(LogEntry.Message(EventCategory.Tracking, "EcommercePurchaseEvent send!"))
                }
            }
            return null
        }

        override fun parse(json: String): PurchasePayload? {
            return json.fromJsonString(PurchasePayload::class.java)
        }
    }

    /**
     * 마지막으로 전송한 transaction id 를 보관하는 저장소입니다.
     * */
    private val preferences by lazy { AnalyticsPreferences(context) }

    private val delegate: EventSink<PurchasePayload>

    init {
        // payload 클래스에 선언된 EventBinding 어노테이션에서 eventName 과 method 를 받습니다.
        val binding = PurchasePayload::class.java.annotations.firstOrNull { it is EventBinding } as? EventBinding
        // The handler is an inner class, so it reaches preferences, context and logger through
        // this outer instance.
        delegate = PurchaseEventHandler(binding)
    }

    override fun dispatch(payload: PurchasePayload?, token: String?): String? = delegate.dispatch(payload, token)

    override fun parse(json: String): PurchasePayload? = delegate.parse(json)

    override fun bind(executor: Executor) {

    }

    override val eventName: String?
        get() = delegate.eventName

    override val method: EventCategory?
        get() = delegate.method
}
