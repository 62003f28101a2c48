package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object AlertDialogs {
    /**
     * Message dialog with a single OK button that runs [listener].
     */
    @JvmStatic
    fun showMessage(context: Context, title: String?, message: String, listener: DialogInterface.OnClickListener?): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
}
