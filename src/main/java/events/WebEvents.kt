/*
 * A JavaScript bridge that forwards a web page's event to the tracker registered under the event's
 * name. The tracker's reply is returned to the page as a string.
 */
package events

import android.content.Context
import android.webkit.JavascriptInterface
import logging.EventLogger

class WebEvents(context: Context, logger: EventLogger) {

    /**
     * Trackers are keyed by eventName. If two trackers shared a name, associateBy would keep the
     * later one.
     */
    private val trackers = listOf(
        AmountEventTracker(), ContextEventTracker(context), ItemEventTracker(), OrderEventTracker(),
        PaymentEventTracker(), PurchaseEventTracker(context, logger), QuantityEventTracker(),
    ).associateBy { it.eventName }

    @JavascriptInterface
    fun postEvent(name: String?, json: String?, token: String?): String = trackers[name]?.handle(json, token).orEmpty()

    companion object {
        const val JS_NAME = "TorlanixAnalytics"
    }
}
