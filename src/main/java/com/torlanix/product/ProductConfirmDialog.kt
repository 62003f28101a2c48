package com.torlanix.product

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.LiveData

/** The confirmation restricted products need before they open; confirmed once per run. */
object ProductConfirmDialog {

    val isConfirmed: LiveData<Boolean>
        get() = RestrictionManager.isRestrictionConfirmed

    /** Asks for confirmation; once given, onConfirm runs as the dialog's positive button. */
    fun show(context: Context, onConfirm: DialogInterface.OnClickListener) {
        RestrictionManager.showRestrictionDialog(context) {
            onConfirm.onClick(null, DialogInterface.BUTTON_POSITIVE)
        }
    }
}
