package com.torlanix.notify

import android.content.DialogInterface

/** Confirm action of the notification tab: marks every notification read. */
class MarkAllReadListener(private val fragment: NotifyTabFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.markAllRead()
    }
}
