package promotion

/**
 * Where a promotion list comes from; sourceCode is what the promotion APIs send (null: any).
 */
enum class PromotionSource(val sourceCode: String?) {
    All(null),
    Shop("Shop"),
    Brand("Brand")
}
