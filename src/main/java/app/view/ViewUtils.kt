/*
 * Shows platform AlertDialogs built from plain strings and click listeners; each call builds and
 * shows a new dialog at once and returns no handle to it.
 */
package app.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object ViewUtils {

    /**
     * One OK button; the dialog can also be cancelled with back or an outside tap, and then
     * onConfirm isn't called.
     */
    fun showAlertDialog(context: Context, message: String, onConfirm: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onConfirm)
            .show()
    }

    /**
     * An empty button text shows the platform's OK or Cancel.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        onPositive: DialogInterface.OnClickListener,
        negativeText: String,
        onNegative: DialogInterface.OnClickListener,
        cancelable: Boolean,
        onDismiss: DialogInterface.OnDismissListener?,
    ) {
        // A null onDismiss sets no listener; a non-null one runs on any dismissal, after a button
        // click as well as on cancel.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setOnDismissListener(onDismiss)
        if (positiveText.isEmpty()) {
            builder.setPositiveButton(android.R.string.ok, onPositive)
        } else {
            builder.setPositiveButton(positiveText, onPositive)
        }
        if (negativeText.isEmpty()) {
            builder.setNegativeButton(android.R.string.cancel, onNegative)
        } else {
            builder.setNegativeButton(negativeText, onNegative)
        }
        // show() creates and displays the window, so context must be one that can host a dialog,
        // such as an Activity.
        builder.show()
    }
}
