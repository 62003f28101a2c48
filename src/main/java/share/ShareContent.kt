/*
 * Opens the system chooser with a plain-text send intent built from a title and a link. Instances
 * can only be made through Builder, whose fields start as empty strings.
 */
package share

import android.content.Context
import android.content.Intent

/** A title and link handed to the system share sheet. */
class ShareContent private constructor(val title: String, val url: String) {

    fun share(context: Context) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, if (title.isEmpty()) url else "$title\n$url")
        val chooser = Intent.createChooser(send, title)
        // A context that is not an Activity has no task to start the chooser in, so it needs
        // NEW_TASK.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    class Builder {
        var title: String = ""
        var url: String = ""

        fun build() = ShareContent(title, url)
    }
}
