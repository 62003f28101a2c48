/*
 * View type 5 row that carries nothing; data always returns Unit.
 */
package searchitem

/** The clear-history row. */
class SearchHistoryClearItem : SearchItem<Unit>() {
    override val data: Unit get() = Unit

    override fun getViewType(): Int = 5
}
