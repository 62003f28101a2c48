/*
 * Extension shorthand that hands the receiver to ErrorLogger.log.
 */
package logging

fun Throwable.logError() = ErrorLogger.log(this)
