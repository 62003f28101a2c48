package app.trace.telremex

import com.torlanix.trace.TraceSalePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TraceSalePageLaunchAlt(
    private val showErrors: Boolean,
    private val fragment: TraceSalePageFragment,
) {

    /**
     * Starts the load on the given scope without waiting; cancelling that scope stops it.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            TraceSalePageLoadAlt(showErrors, fragment).load()
        }
    }
}
