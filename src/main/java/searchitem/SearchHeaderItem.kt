/*
 * Section header row of view type 0; data returns the Int passed in, such as HISTORY.
 */
package searchitem

/** Section title: HISTORY (101) or POPULAR (102). */
class SearchHeaderItem(override val data: Int) : SearchItem<Int>() {
    override fun getViewType(): Int = 0

    companion object {
        const val HISTORY = 101
        const val POPULAR = 102
    }
}
