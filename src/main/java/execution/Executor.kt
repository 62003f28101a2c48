package execution

/**
 * Runs work handed over by an event sink.
 */
fun interface Executor {
    fun execute(command: Runnable)
}
