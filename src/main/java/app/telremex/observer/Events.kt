package app.telremex.observer

/** Ask for the sort after the selected one. */
object NextSortEvent

/** Ask for the sort before the selected one. */
object PreviousSortEvent

/** A sort was chosen elsewhere; only its tab follows. */
data class SortSelectedEvent(val sortId: Int)

data class ToastMessage(val message: String)
