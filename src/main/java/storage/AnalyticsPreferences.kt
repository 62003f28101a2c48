package storage

import android.content.Context

/**
 * Analytics state kept across launches.
 */
class AnalyticsPreferences(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Id of the last purchase sent; null until one has been sent.
     */
    var lastTransactionId: String?
        get() = prefs.getString(KEY_LAST_TRANSACTION_ID, null)
        set(value) {
            prefs.edit().putString(KEY_LAST_TRANSACTION_ID, value).apply()
        }

    private companion object {
        const val PREFS_NAME = "analytics_preferences"
        const val KEY_LAST_TRANSACTION_ID = "last_transaction_id"
    }
}
