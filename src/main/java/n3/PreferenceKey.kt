/*
 * Pairs a preference key with the type PreferenceMigrator copies it as.
 */
package n3

data class PreferenceKey(val key: String, val type: PreferenceType)
