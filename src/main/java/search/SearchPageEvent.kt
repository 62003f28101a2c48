/*
 * One-off search page events: a loading switch or a list scroll target.
 */
package search

sealed class SearchPageEvent {
    data class Loading(val isLoading: Boolean) : SearchPageEvent()

    data class ScrollToPosition(val position: Int) : SearchPageEvent()
}
