package com.facebook.login

import android.content.DialogInterface
import com.torlanix.notify.NotifyTabFragment

/**
 * App-side confirm action of the notification tab (kept under the package and name the shrinker
 * gave it): marks every notification read.
 */
class a_2(private val fragment: NotifyTabFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.markAllRead()
    }
}
