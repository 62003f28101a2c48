// Stands in for Google DataTransport's SynchronizationGuard (transport-runtime), only the members called.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
