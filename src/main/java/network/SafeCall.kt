package network

import kotlinx.coroutines.CancellationException

/**
 * Runs block and rethrows its failure as mapped by mapper; cancellation passes through.
 */
suspend fun <T> safeCall(mapper: ErrorMapper, block: suspend () -> T): T {
    return try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw mapper.map(e)
    }
}
