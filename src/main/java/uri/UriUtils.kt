package uri

import android.net.Uri

object UriUtils {

    /** baseUri with each path appended in order; a path may hold several segments ("a/b"). */
    @JvmStatic
    fun buildUri(baseUri: Uri, vararg paths: String): Uri {
        val builder = baseUri.buildUpon()
        for (path in paths) builder.appendEncodedPath(path)
        return builder.build()
    }
}
