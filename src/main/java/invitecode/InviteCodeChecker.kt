package invitecode

import android.content.Context

/** Whether the shop runs the invite-code programme, as stored with the shop's settings. */
class InviteCodeChecker(context: Context) {

    private val preferences =
        context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)

    val isEnabled: Boolean
        get() = preferences.getBoolean(KEY_INVITE_CODE_ENABLED, false)

    companion object {
        const val KEY_INVITE_CODE_ENABLED = "com.torlanix.shop.inviteCodeEnabled"
    }
}
