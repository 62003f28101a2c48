package testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import com.torlanix.shop.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as a user does, at [link] (none: the launcher), and returns the activity that shows
 * it: MainActivity, or the activity it handed the link to.
 */
fun launch(link: String? = null): Activity {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitUntil { main.isFinishing || main.supportFragmentManager.findFragmentById(R.id.main_container) != null }
    val started = shadowOf(main).nextStartedActivity ?: return main
    @Suppress("UNCHECKED_CAST")
    val target = Class.forName(started.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(target, started).setup().get()
}

/** Runs the main looper, its delayed tasks and frames too, until [condition] holds; fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        Thread.sleep(10)
    }
}

/** The texts of the visible text views under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The visible text view under [view] showing [text]. */
fun viewWithText(view: View, text: String): TextView =
    checkNotNull(findText(view, text)) { "No view shows \"$text\"; shown: ${texts(view)}" }

private fun findText(view: View, text: String): TextView? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}
