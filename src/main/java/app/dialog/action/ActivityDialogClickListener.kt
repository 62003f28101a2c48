/*
 * Runs a dialog action's interrupt callback and then sends a back press to the activity when a
 * dialog button is clicked.
 */
package app.dialog.action

import android.app.Activity
import android.content.DialogInterface

class ActivityDialogClickListener(private val action: DialogAction, private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // kind picks the expected subtype: 0 needs an InterruptNextAction, and any other value
        // needs an InterruptAction. A mismatched action makes the cast throw before anything runs.
        when (kind) {
            0 -> {
                (action as DialogAction.InterruptNextAction).onInterrupt.invoke()
                activity.onBackPressed()
            }
            1 -> {
                (action as DialogAction.InterruptAction).onInterrupt.invoke()
                activity.onBackPressed()
            }
            else -> {
                (action as DialogAction.InterruptAction).onInterrupt.invoke()
                activity.onBackPressed()
            }
        }
    }
}
