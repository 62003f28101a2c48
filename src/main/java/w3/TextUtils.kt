package w3

object TextUtils {

    /**
     * Protocol-relative URLs ("//host/a.png") get https; blank input gives null.
     */
    @JvmStatic
    fun formatImageUrl(url: String?): String? = when {
        url.isNullOrBlank() -> null
        url.startsWith("//") -> "https:$url"
        else -> url
    }

    @JvmStatic
    fun hasValue(s: String?): Boolean = !s.isNullOrBlank()
}
