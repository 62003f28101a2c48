/*
 * View type 4 row whose data is its one suggested keyword.
 */
package searchitem

class SearchSuggestItem(val keyword: String) : SearchItem<String>() {
    override val data: String get() = keyword

    override fun getViewType(): Int = 4
}
