package app.trace.telremex

import com.torlanix.trace.TraceTelreMexFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TraceTelreMexLaunchAlt(
    private val showErrors: Boolean,
    private val fragment: TraceTelreMexFragment,
) {

    /**
     * Starts the load on the given scope without waiting; cancelling that scope stops it.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            TraceTelreMexLoadAlt(showErrors, fragment).load()
        }
    }
}
