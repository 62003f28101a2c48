package result

/**
 * A value together with the errors met while producing it; messages are their texts for the
 * screen.
 */
data class DataResult<T>(val data: T, val errors: List<Throwable>) {
    val messages: List<String>
        get() = errors.map { it.message ?: it.javaClass.simpleName }
}
