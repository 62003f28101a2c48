/*
 * Pairs a coupon row's title with its description, compared by value.
 */
package listitem

data class CouponListItem(
    val title: String,
    val description: String,
)
