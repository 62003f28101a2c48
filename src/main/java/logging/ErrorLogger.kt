/*
 * Logs each throwable as an error with its stack trace under one tag; report does exactly the
 * same.
 */
package logging

import android.util.Log

object ErrorLogger {

    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable) = log(throwable)
}
