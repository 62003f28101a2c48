package analytics

import android.content.Context
import android.util.Log

/**
 * Screen events of the coupon center.
 */
class CouponAnalytics(val context: Context) {

    private val tracker = Tracker()

    fun getTracker(): Tracker = tracker

    class Tracker {
        /**
         * Sends one event; nonInteraction marks events that the member did not trigger.
         */
        fun sendEvent(action: String, category: String, label: String?, nonInteraction: Boolean) {
            Log.i(TAG, "event category=" + category + " action=" + action + " label=" + label + " nonInteraction=" + nonInteraction)
            AnalyticsTracker.send(AnalyticsTracker.Event(action, mapOf("category" to category, "label" to label)))
        }
    }

    private companion object {
        const val TAG = "CouponAnalytics"
    }
}
