package com.torlanix.notify

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Notification tab. Notifications received before the stored read-all time count as read.
 */
class NotifyTabFragment : Fragment() {

    private val prefs by lazy {
        requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun markAllRead() {
        prefs.edit().putLong(KEY_READ_ALL_BEFORE, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val PREFS_NAME = "notify"
        const val KEY_READ_ALL_BEFORE = "read_all_before"
    }
}
