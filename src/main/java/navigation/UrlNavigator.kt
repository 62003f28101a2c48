package navigation

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.net.Uri

/**
 * Opens an in-app link inside this app. source names the screen that asked, for the target
 * page's tracking.
 */
class UrlNavigator(private val context: Context) {

    fun navigate(url: String, source: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setPackage(context.packageName)
            .putExtra(EXTRA_SOURCE, source)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_SOURCE = "com.torlanix.navigator.source"
    }
}
