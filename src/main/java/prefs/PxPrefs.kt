package prefs

import android.content.Context

/** PX shop choices kept on the device: the store the member shops at. */
class PxPrefs(context: Context) {

    private val preferences = context.getSharedPreferences("px_prefs", Context.MODE_PRIVATE)

    /** The chosen store's id, or -1 when none was chosen. */
    fun getCurrentStoreId(): Int = preferences.getInt(KEY_CURRENT_STORE_ID, -1)

    fun setCurrentStoreId(storeId: Int) = preferences.edit().putInt(KEY_CURRENT_STORE_ID, storeId).apply()

    companion object {
        private const val KEY_CURRENT_STORE_ID = "current_store_id"
    }
}
