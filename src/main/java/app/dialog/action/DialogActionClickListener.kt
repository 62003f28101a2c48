/*
 * Runs a dialog action's onNext callback when a button is clicked. kind 0 expects an
 * InterruptNextAction and any other value a NextGiftsAction, and a mismatched action makes the
 * cast throw.
 */
package app.dialog.action

import android.content.DialogInterface

class DialogActionClickListener(private val action: DialogAction, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (action as DialogAction.InterruptNextAction).onNext.invoke()
            1 -> (action as DialogAction.NextGiftsAction).onNext.invoke()
            else -> (action as DialogAction.NextGiftsAction).onNext.invoke()
        }
    }
}
