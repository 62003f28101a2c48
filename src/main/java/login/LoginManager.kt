package login

/**
 * The signed-in member's session for this process; the sign-in screen calls signIn and signOut.
 */
object LoginManager {

    @Volatile
    var memberId: String? = null
        private set

    val isLoggedIn: Boolean
        @JvmName("loggedIn") get() = memberId != null

    /** The same state as [isLoggedIn], for callers using the function form. */
    fun isLoggedIn(): Boolean = memberId != null

    fun signIn(memberId: String) {
        this.memberId = memberId
    }

    fun signOut() {
        memberId = null
    }
}
