/*
 * Value kinds PreferenceMigrator can copy: strings and longs.
 */
package n3

enum class PreferenceType {
    String,
    Long
}
