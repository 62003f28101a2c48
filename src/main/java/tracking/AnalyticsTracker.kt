/*
 * Process-wide tracker that keeps named events with their parameters in an in-memory list and logs
 * each one, tagged with the current session id. A session is created lazily by the first event or
 * sessionId call, and a new one replaces it once it is closed. Recording and reading are
 * synchronized on the tracker, so events() returns a copy.
 */
package tracking

import android.content.Context
import android.util.Log
import payloads.PurchasePayload
import java.util.UUID

/**
 * In-app analytics: keeps the current session and the events tracked in it.
 */
class AnalyticsTracker private constructor() {

    fun interface AmountListener {
        fun onAmount(amount: Double?, quantity: Int?)
    }

    fun interface ActionHandler {
        fun handle(amount: Double?, quantity: Int)
    }

    /**
     * Closing cannot be undone. The volatile flag lets other threads see a close without taking
     * the lock.
     */
    class Session(val id: String) {
        @Volatile
        var isClosed: Boolean = false
            private set

        fun close() {
            isClosed = true
        }
    }

    data class TrackedEvent(val name: String, val sessionId: String, val params: Map<String, Any?>)

    var amountListener: AmountListener? = null
    var actionHandler: ActionHandler? = null

    /**
     * The open session, or null before the first event and after it is closed.
     */
    var session: Session? = null
        get() = field?.takeUnless { it.isClosed }
        private set

    /**
     * Maps each registered context id, null included, to its session id. Registering the same id
     * again overwrites the entry.
     */
    private val contexts = HashMap<String?, String>()
    private val events = ArrayList<TrackedEvent>()

    /**
     * Returns the open session's id. If there is no session, or it has been closed, a new session
     * with a random UUID is created and kept, so two calls with no close in between return the
     * same id.
     */
    @Synchronized
    fun sessionId(): String = session?.id ?: Session(UUID.randomUUID().toString()).also { session = it }.id

    @Synchronized
    fun register(context: Context, contextId: String?, sessionId: String) {
        contexts[contextId] = sessionId
        record("register", mapOf("contextId" to contextId, "package" to context.packageName))
    }

    fun trackContext(contextId: String?, sessionId: String) {
        record("context", mapOf("contextId" to contextId, "sessionId" to sessionId))
    }

    fun trackItem(itemId: String?, name: String?, category: String?, brand: String?, variant: String?, price: Double?, currency: String?) {
        record("item", mapOf("itemId" to itemId, "name" to name, "category" to category, "brand" to brand,
            "variant" to variant, "price" to price, "currency" to currency))
    }

    fun trackOrder(orderId: String?, customerId: String?, status: String?, total: Double?, createdAt: String?, channel: String?) {
        record("order", mapOf("orderId" to orderId, "customerId" to customerId, "status" to status,
            "total" to total, "createdAt" to createdAt, "channel" to channel))
    }

    fun trackPurchase(context: Context, payload: PurchasePayload) {
        record("purchase", mapOf("transactionId" to payload.transactionId(), "revenue" to payload.revenue(),
            "currency" to payload.currency(), "package" to context.packageName))
    }

    fun trackQuantity(quantity: Int, unit: String?, source: String?, code: String?) {
        record("quantity", mapOf("quantity" to quantity, "unit" to unit, "source" to source, "code" to code))
    }

    fun trackEvent(name: String, params: Map<String, Any?>) {
        record(name, params)
    }

    @Synchronized
    fun events(): List<TrackedEvent> = ArrayList(events)

    @Synchronized
    private fun record(name: String, params: Map<String, Any?>) {
        // Runs under the tracker lock. sessionId is synchronized on the same object, and the lock
        // is reentrant, so this nested call does not block.
        val event = TrackedEvent(name, sessionId(), params)
        events.add(event)
        Log.d(TAG, event.toString())
    }

    companion object {
        private const val TAG = "AnalyticsTracker"

        @Volatile
        private var instance: AnalyticsTracker? = null

        /**
         * Double-checked creation: the volatile field is read without the lock, and the second
         * check inside synchronized stops two threads from each building a tracker.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker =
            instance ?: synchronized(this) { instance ?: AnalyticsTracker().also { instance = it } }
    }
}
