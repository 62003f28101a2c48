/*
 * Subtypes tell events apart; the object events carry no data and are singletons, so identity or
 * is checks match them.
 */
package model

/** What a product page asks its screen to do. */
abstract class ProductEvent {
    class ShowMessage(val message: String) : ProductEvent()
    class OpenTarget(val target: String) : ProductEvent()
    object ShowLoading : ProductEvent()
    object HideLoading : ProductEvent()
    class OpenSku(
        val itemId: Int,
        val mode: Int,
        val selectedOptions: ArrayList<Int>?,
        val sharePromotionMessage: String?,
        val salePageTitle: String?,
    ) : ProductEvent()
    object Dismiss : ProductEvent()
}
