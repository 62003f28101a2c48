/*
 * A single shared instance, from getInstance, passes each throwable straight to ErrorLogger.log.
 */
package w3

import logging.ErrorLogger

/**
 * Logs exceptions the app recovers from.
 */
class ExceptionLogger private constructor() {

    fun logException(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    companion object {
        private val instance = ExceptionLogger()

        @JvmStatic
        fun getInstance(): ExceptionLogger = instance
    }
}
