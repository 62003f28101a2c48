package specialurl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.torlanix.web.WebStrategy

/**
 * Links for other apps (phone, mail, stores, "intent:" links) go to the app that handles them;
 * with none installed, startActivity throws and the web view is left to try.
 */
class SpecialUrlStrategy : WebStrategy {
    override fun handle(activity: Activity, title: String?, webView: WebView, url: String) {
        val intent = if (url.startsWith("intent:")) {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        activity.startActivity(intent)
    }
}
