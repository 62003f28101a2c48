package app.salepage.wrapper

/**
 * A sale page as a row of a sale page list; isRestricted pages need the member's confirmation
 * before they open.
 */
data class SalePageWrapper(
    val salePageId: Long,
    val title: String,
    val isRestricted: Boolean = false,
)
