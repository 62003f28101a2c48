/*
 * Reads a stored retail-store support flag through one process-wide instance.
 */
package retail

import android.content.Context
import android.content.SharedPreferences

/**
 * Whether the chosen retail store sells the PX shop's sale pages; kept across launches.
 */
class RetailStoreManager private constructor(context: Context) {

    /**
     * Built from the application context, so the singleton holds no Activity.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Returns false until the key has been written.
     */
    fun isRetailStoreSupported(): Boolean = prefs.getBoolean(KEY_SUPPORTED, false)

    companion object {
        private const val PREFS = "retail_store"
        private const val KEY_SUPPORTED = "supported"

        @Volatile
        private var instance: RetailStoreManager? = null

        // Double-checked locking: the second null check inside synchronized stops two threads from
        // each creating an instance. The first caller's context is used and later ones are
        // ignored.
        @JvmStatic
        fun getInstance(context: Context): RetailStoreManager =
            instance ?: synchronized(this) {
                instance ?: RetailStoreManager(context).also { instance = it }
            }
    }
}
