/*
 * Shows the notification list under a mark-all-read button and decides read state from one stored
 * timestamp. An item counts as read when its timeLong is at or before the time markAllRead last
 * saved. onCreateView starts the fetch and returns the column at once; showNotifications redraws
 * the items when the fetch finishes. markAllRead saves the current time and redraws.
 */
package com.torlanix.notify

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import com.google.gson.JsonElement
import com.torlanix.listener.ClickDispatcher
import com.torlanix.retrofit.toResult
import config.NyConfigV2
import kotlinx.coroutines.launch

/**
 * Notification tab. Notifications received before the stored read-all time count as read.
 */
class NotifyTabFragment : Fragment() {

    private val prefs by lazy {
        requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private var notifications: List<JsonElement> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure in the request gives an empty list instead of an error.
            notifications = WebApiClient.webApiService.getNotificationList(NyConfigV2.shopId).toResult().getOrNull()
                ?.asJsonObject?.getAsJsonArray("data")?.toList().orEmpty()
            showNotifications()
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply { setText(R.string.notify_mark_all_read); setOnClickListener(ClickDispatcher(this@NotifyTabFragment)) })
        }
    }

    private fun showNotifications() {
        // Returns without drawing when the fragment has no view.
        val list = view as? LinearLayout ?: return
        // 0 when nothing is stored, so before the first mark-all-read every item with a positive
        // time is unread.
        val readAllBefore = prefs.getLong(KEY_READ_ALL_BEFORE, 0)
        // Child 0 is the button; only the rows after it are replaced.
        list.removeViews(1, list.childCount - 1)
        notifications.map { it.asJsonObject }.forEach {
            val title = it["title"].asString
            // E.g. with readAllBefore 1000, an item at timeLong 1000 is read and one at 1001 is
            // unread.
            val isRead = it["date"].asJsonObject["timeLong"].asLong <= readAllBefore
            list.addView(TextView(list.context).apply { text = if (isRead) title else getString(R.string.notify_unread, title) })
        }
    }

    fun markAllRead() {
        prefs.edit().putLong(KEY_READ_ALL_BEFORE, System.currentTimeMillis()).apply()
        showNotifications()
    }

    private companion object {
        const val PREFS_NAME = "notify"
        const val KEY_READ_ALL_BEFORE = "read_all_before"
    }
}
