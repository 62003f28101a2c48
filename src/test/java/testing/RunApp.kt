package testing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the app at -Dlink (none: the launcher) and prints the texts on its screen, one a line. */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val activity = launch(System.getProperty("link"))
        var shown: List<String>? = null
        waitUntil {
            Thread.sleep(300)
            val now = texts(activity.window.decorView)
            (now == shown).also { shown = now }
        }
        shown!!.forEach(::println)
    }
}
