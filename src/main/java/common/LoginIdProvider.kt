package common

import login.LoginManager

/** The signed-in member's login id, or null when no one is signed in. */
class LoginIdProvider {
    fun getId(): String? = LoginManager.memberId
}
