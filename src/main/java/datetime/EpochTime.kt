package datetime

/** A point in time as epoch milliseconds. */
data class EpochTime(val millis: Long)
