/*
 * Decides whether the installed app version is older than a server-supplied force-logout version.
 * When it is, and at most once per such version, it records that version and queues a ForceLogout
 * event with its message. check parses both versions with breakdown and compares them part by
 * part, reading missing parts as zero, then reports the outcome to the optional callback.
 */
package app.forcelogout

import android.content.Context

import androidx.annotation.VisibleForTesting

import app.R

import com.torlanix.AppEventDispatcher

import d3.Storage

import w3.ExceptionLogger

class ForceLogoutHelper(@JvmField var context: Context, @JvmField var storage: Storage, @JvmField var events: AppEventDispatcher, @JvmField var callback: Callback?) {

    fun interface Callback {
        fun onChecked(isForceLogout: Boolean)
    }

    /** Queues ForceLogout when this app's version is below forceLogoutVersion, once per such version. */
    fun check(forceLogoutVersion: String) {
        val app = breakdown(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        val server = breakdown(forceLogoutVersion)
        fun part(version: List<Int>, index: Int) = if (hasIndex(version, index)) version[index] else 0
        // This is the first index where the parts differ. For example, 1.2.3 against 1.3.0 gives
        // 1, while 1.2 against 1.2.0 gives null because the missing part counts as 0.
        val differing = (0 until maxOf(app.size, server.size)).firstOrNull { part(app, it) != part(server, it) }
        val isForceLogout = differing != null && part(app, differing) < part(server, differing) &&
            storage.getString(KEY_APPLIED_VERSION) != forceLogoutVersion
        if (isForceLogout) {
            // The version is stored before the event is queued, so a later check with the same
            // version reports false.
            storage.putString(KEY_APPLIED_VERSION, forceLogoutVersion)
            AppEventDispatcher.forceLogoutMessage = context.getString(R.string.force_logout_message)
            events.enqueue(AppEventDispatcher.EventType.ForceLogout)
        }
        callback?.onChecked(isForceLogout)
    }

    @VisibleForTesting
    fun breakdown(version: String): List<Int> {

        val regex = Regex("\\d+\\.\\d+\\.\\d+")
        if (!version.matches(regex)) {
            ExceptionLogger.getInstance().logException(Exception("[ForceLogoutHelper.breakdown()] wrong input version with \"$version\""))
        }

        // build structure
        val numbers: MutableList<Int> = ArrayList()

        // break down, remove all words etc
        val splits = version.split(Regex("\\.")).dropLastWhile { it.isEmpty() }
        splits.forEach {
            // Non-digits are stripped, so "3-beta" gives 3, and an empty or too large part gives
            // 0.
            numbers.add(it.replace(Regex("[^0-9]"), "").toIntOrNull() ?: 0)
        }
        return numbers
    }

    fun hasIndex(list: List<Int>, index: Int): Boolean {
        return list.size - 1 >= index
    }

    private companion object {
        const val KEY_APPLIED_VERSION = "force_logout_version"
    }
}
