/*
 * Lets any Throwable be handed to ErrorLogger by calling error.log().
 */
package q3

import logging.ErrorLogger

fun Throwable.log() = ErrorLogger.log(this)
