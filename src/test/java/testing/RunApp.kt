package testing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Runs the app at -Dlink (none: the launcher) and prints the texts on its screen and dialog, one a line. */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val activity = launch(System.getProperty("link"))
        var shown: List<String>? = null
        var steady = 0
        waitUntil(30_000) {
            Thread.sleep(300)
            val now = texts(activity.window.decorView)
            steady = if (now == shown) steady + 1 else 0
            shown = now
            steady == 5
        }
        shown!!.forEach(::println)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).forEach(::println) }
    }
}
