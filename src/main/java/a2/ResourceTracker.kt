/*
 * Keeps one app-wide log of loaded resources. track appends a Record stamped with the current time
 * and trims the oldest past the cap, and getRecords hands out a copy; both lock the same instance.
 */
package a2

import android.content.Context
import android.os.SystemClock

/**
 * Records the resources (e.g. images) the app loads, newest last, keeping the latest MAX_RECORDS.
 */
class ResourceTracker private constructor(val context: Context) {

    data class Record(
        val url: String,
        val type: String,
        val width: Int?,
        val height: Int?,
        val size: Long?,
        val durationMillis: Long?,
        val time: Long
    )

    private val records = ArrayDeque<Record>()

    @Synchronized
    fun track(url: String, type: String, width: Int?, height: Int?, size: Long?, durationMillis: Long?) {
        /**
         * The time is elapsedRealtime, in milliseconds since boot, so it does not jump when the
         * wall clock is changed.
         */
        records.addLast(Record(url, type, width, height, size, durationMillis, SystemClock.elapsedRealtime()))
        /**
         * With 200 records already kept, adding a 201st removes exactly one, the oldest.
         */
        while (records.size > MAX_RECORDS) {
            records.removeFirst()
        }
    }

    @Synchronized
    fun getRecords(): List<Record> = records.toList()

    companion object {
        const val MAX_RECORDS = 200

        @Volatile
        private var instance: ResourceTracker? = null

        @JvmStatic
        fun getInstance(context: Context): ResourceTracker =
            instance ?: synchronized(ResourceTracker::class.java) {
                // Checked again under the lock so two racing first calls create one instance; it
                // keeps the application context, not the caller's.
                instance ?: ResourceTracker(context.applicationContext).also { instance = it }
            }
    }
}
