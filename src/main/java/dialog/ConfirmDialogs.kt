/*
 * Builds and shows a two-button confirmation alert in one call. It returns the dialog, which is
 * already on screen, so the caller can dismiss it later.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object ConfirmDialogs {
    /**
     * Confirmation dialog: [confirmText] runs [onConfirm], Cancel runs [onCancel].
     */
    @JvmStatic
    fun showConfirm(
        context: Context,
        title: String?,
        message: String,
        onConfirm: DialogInterface.OnClickListener?,
        confirmText: String,
        onCancel: DialogInterface.OnClickListener?
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmText, onConfirm)
            .setNegativeButton(android.R.string.cancel, onCancel)
            .show()
}
