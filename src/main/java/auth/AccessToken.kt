package auth

/** The member's access token for the chat service; tokenString goes into the Authorization header. */
class AccessToken(val tokenString: String)
