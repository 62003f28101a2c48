// Stands in for Google DataTransport's WorkInitializer (transport-runtime), only the members called.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    volatile boolean scheduled;

    /** Schedules the upload work of every active transport context. */
    public static Object a(WorkInitializer initializer) {
        initializer.scheduled = true;
        return null;
    }
}
