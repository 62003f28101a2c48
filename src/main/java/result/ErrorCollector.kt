package result

import java.util.Collections

/**
 * Gathers the errors of several results; safe to use from parallel coroutines.
 */
class ErrorCollector {

    private val collected = Collections.synchronizedList(mutableListOf<Throwable>())

    val errors: List<Throwable>
        get() = synchronized(collected) { collected.toList() }

    fun <T> collect(result: DataResult<T>): T {
        collected.addAll(result.errors)
        return result.data
    }
}
