package n3

import android.content.SharedPreferences

/**
 * Copies typed values from an old preference store into a new one, once.
 */
object PreferenceMigrator {

    private const val KEY_MIGRATED = "com.preference.migrated"

    @JvmStatic
    fun isMigrated(prefs: SharedPreferences): Boolean = prefs.getBoolean(KEY_MIGRATED, false)

    /**
     * Keys missing from source are skipped; target is then marked migrated.
     */
    @JvmStatic
    fun migrate(target: SharedPreferences, source: SharedPreferences, keys: List<PreferenceKey>) {
        val editor = target.edit()
        keys.filter { source.contains(it.key) }.forEach {
            when (it.type) {
                PreferenceType.String -> editor.putString(it.key, source.getString(it.key, null))
                PreferenceType.Long -> editor.putLong(it.key, source.getLong(it.key, 0L))
            }
        }
        editor.putBoolean(KEY_MIGRATED, true)
        editor.apply()
    }
}
