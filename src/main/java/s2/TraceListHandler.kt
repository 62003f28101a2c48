package s2

import androidx.fragment.app.FragmentActivity
import b8.TraceSalePageRepository
import t6.TraceItem

/**
 * Runs after each trace list load; a loaded list is kept as the repository's last trace list.
 */
class TraceListHandler(private val activity: FragmentActivity?) {

    fun onTraceListLoaded(items: List<TraceItem>?) {
        if (items != null) TraceSalePageRepository().saveTraceList(items)
    }
}
