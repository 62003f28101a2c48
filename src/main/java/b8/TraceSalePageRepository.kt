package b8

import t6.TraceItem

/**
 * The member's trace list as last loaded in this process, so a screen can show it before the
 * server answers.
 */
class TraceSalePageRepository {

    suspend fun getTraceList(): List<TraceItem> = synchronized(lock) { cached.toList() }

    fun saveTraceList(items: List<TraceItem>) {
        synchronized(lock) { cached = items.toList() }
    }

    private companion object {
        val lock = Any()
        var cached: List<TraceItem> = emptyList()
    }
}
