package urlcheck

import android.net.Uri

object UrlChecker {

    /** A link for another app rather than a web page: any scheme but http and https. */
    @JvmStatic
    fun isSpecialUrl(url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme?.lowercase() } ?: return false
        return scheme != "http" && scheme != "https"
    }
}
