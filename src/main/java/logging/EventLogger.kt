package logging

import android.util.Log

/**
 * Writes analytics log entries to the Android log, tagged with their category.
 */
open class EventLogger {
    open fun log(entry: LogEntry) {
        when (entry) {
            is LogEntry.Message -> Log.i(entry.category.name, entry.message)
        }
    }
}
