/*
 * Single-method interface, so a lambda can serve as the mapper for safeCall.
 */
package network

fun interface ErrorMapper {
    fun map(error: Throwable): Throwable
}
