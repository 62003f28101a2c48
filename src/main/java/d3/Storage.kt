package d3

import android.content.Context
import android.content.SharedPreferences

/**
 * Local key-value storage of app state, e.g. the version a forced logout was last applied for.
 */
class Storage(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.storage", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
