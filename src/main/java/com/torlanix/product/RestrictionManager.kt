/*
 * Holds one process-wide confirmation flag, exposed read-only, and asks for it with an alert
 * dialog whose positive button sets the flag and then runs the caller's callback.
 */
package com.torlanix.product

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.R

/**
 * Restricted (e.g. age-limited) products are shown only after the member confirms once per run.
 */
object RestrictionManager {

    private val confirmed = MutableLiveData(false)
    val isRestrictionConfirmed: LiveData<Boolean> = confirmed

    /**
     * Shows the dialog on every call, even when already confirmed; cancel just dismisses it and
     * leaves the flag unchanged.
     */
    fun showRestrictionDialog(context: Context, onConfirmed: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.restriction_dialog_message)
            .setPositiveButton(R.string.restriction_dialog_confirm) { _, _ ->
                confirmed.value = true
                onConfirmed()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
