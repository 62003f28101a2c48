/*
 * Checks that PurchaseEventTracker records each transactionId once, both in AnalyticsTracker and
 * in the given EventLogger, with ids that differ only in case counting as one.
 */
package events

import logging.EventLogger
import logging.LogEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class PurchaseEventTrackerTest {

    @Test
    fun tracksEachTransactionIdOnceIgnoringCase() {
        val logged = ArrayList<LogEntry>()
        val sink = PurchaseEventTracker(RuntimeEnvironment.getApplication(), object : EventLogger() {
            override fun log(entry: LogEntry) { logged.add(entry) }
        })
        // The tracker singleton outlives each test, so only events added after this count are
        // compared.
        val before = AnalyticsTracker.getInstance().events().size

        // T1 and t1 collapse into one and T2 repeats, so two records are expected, each keeping
        // its first spelling.
        listOf("T1", "t1", "T2", "T2").forEach { sink.handle("""{"transactionId":"$it"}""", null) }

        assertEquals(listOf("T1", "T2"), AnalyticsTracker.getInstance().events().drop(before).map { it.params["transactionId"] })
        assertEquals(2, logged.size)
    }
}
