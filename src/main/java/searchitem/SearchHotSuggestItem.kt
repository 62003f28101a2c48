/*
 * View type 2 row whose data is its whole keyword list.
 */
package searchitem

class SearchHotSuggestItem(val keywords: List<String>) : SearchItem<List<String>>() {
    override val data: List<String> get() = keywords

    override fun getViewType(): Int = 2
}
