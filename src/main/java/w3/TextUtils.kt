package w3

import imageutil.formatUrl

object TextUtils {

    /**
     * Protocol-relative URLs ("//host/a.png") get https; blank input gives null.
     */
    @JvmStatic
    fun formatImageUrl(url: String?): String? = if (url.isNullOrBlank()) null else url.formatUrl()

    @JvmStatic
    fun hasValue(s: String?): Boolean = !s.isNullOrBlank()
}
