package filter

/**
 * A discount filter of a product list; the minimum conditions are typed text and may be blank.
 * code names the option in share links.
 */
data class DiscountFilterOption(
    val discountCategory: String = "",
    val discountType: String = "",
    val minConditionOne: String = "",
    val minConditionTwo: String = "",
) {
    val code: String
        get() = if (this == None) "" else listOf(discountCategory, discountType, minConditionOne, minConditionTwo).joinToString("_")

    companion object {
        @JvmField
        val None = DiscountFilterOption()
    }
}
