package com.torlanix.settings.referee

import android.content.Context

/** The member's referee state as kept on the device. */
class RefereeSettings(context: Context) {

    private val preferences = context.getSharedPreferences("referee_settings", Context.MODE_PRIVATE)

    /** True when the member is already bound to a referee (a shop employee). */
    fun isBindRefereeMan(): Boolean = preferences.getBoolean(KEY_BIND_REFEREE_MAN, false)

    fun setBindRefereeMan(bound: Boolean) = preferences.edit().putBoolean(KEY_BIND_REFEREE_MAN, bound).apply()

    /** True when binding a referee requires the member to sign in first. */
    fun hasNeedRefereeLogin(): Boolean = preferences.getBoolean(KEY_NEED_REFEREE_LOGIN, false)

    companion object {
        private const val KEY_BIND_REFEREE_MAN = "isBindRefereeMan"
        private const val KEY_NEED_REFEREE_LOGIN = "hasNeedRefereeLogin"
    }
}
