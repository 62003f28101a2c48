package searchitem

/** A row of the search page; getViewType() picks the row's holder. */
abstract class SearchItem<T> {
    abstract val data: T

    abstract fun getViewType(): Int
}
