package analytics

import android.util.Log

/**
 * Screen views and user choices for analytics. Each event goes to the log and, when set, to sink
 * (the analytics backend the app installs at start).
 */
object AnalyticsTracker {

    class Event(val name: String, val params: Map<String, String?>)

    @Volatile
    var sink: ((Event) -> Unit)? = null

    @Volatile
    var lastScreen: String? = null
        private set

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    fun trackScreen(screenName: String) {
        lastScreen = screenName
        send(Event("screen_view", mapOf("screen_name" to screenName)))
    }

    /** A choice on a settings screen: the new value, the value it replaced and where it happened. */
    fun logSelectEvent(category: String, value: String, previous: String?, label: String, screenName: String? = null, extra: String? = null) {
        send(
            Event(
                "select_content",
                mapOf(
                    "category" to category, "value" to value, "previous" to previous, "label" to label,
                    "screen_name" to (screenName ?: lastScreen), "extra" to extra,
                )
            )
        )
    }

    fun trackDiscountFilter(
        discountCategory: String,
        discountType: String,
        minConditionOne: Double?,
        minConditionTwo: Double?,
        brandId: String,
        currency: String,
        screenName: String? = null,
    ) {
        send(
            Event(
                "discount_filter",
                mapOf(
                    "discount_category" to discountCategory, "discount_type" to discountType,
                    "min_condition_one" to minConditionOne?.toString(), "min_condition_two" to minConditionTwo?.toString(),
                    "brand_id" to brandId, "currency" to currency, "screen_name" to (screenName ?: lastScreen),
                )
            )
        )
    }

    internal fun send(event: Event) {
        Log.d("AnalyticsTracker", "${event.name} ${event.params}")
        sink?.invoke(event)
    }
}
