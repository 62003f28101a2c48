/*
 * Read-only view of whether LoginManager holds a member id.
 */
package login

object LoginState {

    fun isLoggedIn(): Boolean = LoginManager.isLoggedIn
}
