package shortlink

/** A long link to shorten. */
data class LinkRequest(val url: String)
