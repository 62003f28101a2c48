// Stands in for Google DataTransport's Uploader (transport-runtime), only the members called.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Uploader {
    final List<Object> sentEvents = new ArrayList<>();
    final Map<String, Object> droppedEvents = new LinkedHashMap<>();

    /** Records the persisted events as sent. */
    public static Object g(Uploader uploader, Iterable<?> events) {
        for (Object event : events) {
            uploader.sentEvents.add(event);
        }
        return null;
    }

    /** Records the events dropped by the backend, by log source. */
    public static Object c(Uploader uploader, Map<String, ?> droppedBySource) {
        uploader.droppedEvents.putAll(droppedBySource);
        return null;
    }

    /** Clears the client health metrics once they are uploaded. */
    public static Object i(Uploader uploader) {
        uploader.droppedEvents.clear();
        return null;
    }
}
