package filter

/**
 * One choice of the coupon list filter; value is a coupon type or channel name, or "from-to" for a
 * price range.
 */
data class CouponFilterOption(
    val group: Group,
    val value: String,
    val isSelected: Boolean = false,
) {
    enum class Group {
        CouponType,
        Channel,
        PriceRange
    }

    companion object {
        fun valueOf(group: Group, filter: CouponFilter): String = when (group) {
            Group.CouponType -> filter.couponType.name
            Group.Channel -> filter.channel.name
            Group.PriceRange -> filter.priceFrom.toString() + "-" + filter.priceTo
        }
    }
}
