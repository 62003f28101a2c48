package com.torlanix.data.model.gson

/**
 * A server date, as epoch milliseconds.
 */
data class TorlanixDate(var timeLong: Long = 0L)
