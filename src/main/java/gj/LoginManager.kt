package gj

import android.content.Context

/**
 * Login state as read from a screen; the session itself is kept by login.LoginManager.
 */
class LoginManager(context: Context) {

    fun isLoggedIn(): Boolean = login.LoginManager.isLoggedIn()
}
