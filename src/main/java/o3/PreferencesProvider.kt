package o3

import android.content.Context
import android.content.SharedPreferences

object PreferencesProvider {

    /**
     * multiProcess opens the file so that other processes' writes are seen.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun get(context: Context, zone: PreferenceZone, multiProcess: Boolean): SharedPreferences =
        context.getSharedPreferences(
            zone.fileName,
            if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
        )
}
