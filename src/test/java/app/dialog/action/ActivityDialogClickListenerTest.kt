/*
 * Checks that an activity dialog click runs the dialog action's callback while the activity is
 * still open, and only then finishes it, for both interrupt action kinds.
 */
package app.dialog.action

import android.app.Activity
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityDialogClickListenerTest {

    private val dialog = object : DialogInterface {
        override fun cancel() {}
        override fun dismiss() {}
    }

    // isFinishing at the callback, then after the click
    private fun click(kind: Int, action: (() -> Unit) -> DialogAction): List<Boolean> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seen = mutableListOf<Boolean>()
        // The callback records isFinishing at the moment it runs; click index 0 is passed as the
        // which argument.
        ActivityDialogClickListener(action { seen += activity.isFinishing }, activity, kind).onClick(dialog, 0)
        return seen + activity.isFinishing
    }

    @Test
    fun interruptRunsTheCallbackThenLeavesTheActivity() {
        // kind 0 pairs with InterruptNextAction and 1 with InterruptAction.
        assertEquals(listOf(false, true), click(0) { DialogAction.InterruptNextAction(it, {}, "2.5", emptyList()) })
        assertEquals(listOf(false, true), click(1) { DialogAction.InterruptAction(it, "2.5") })
    }
}
