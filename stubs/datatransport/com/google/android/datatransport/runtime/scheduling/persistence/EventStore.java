// Stands in for Google DataTransport's EventStore (transport-runtime), only the members called.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
