package o3

/**
 * Each zone is its own preference file.
 */
enum class PreferenceZone(val fileName: String) {
    MemberZone("com.torlanix.preferences.member")
}
