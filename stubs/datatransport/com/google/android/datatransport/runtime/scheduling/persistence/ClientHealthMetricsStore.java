// Stands in for Google DataTransport's ClientHealthMetricsStore (transport-runtime), only the members called.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

public interface ClientHealthMetricsStore {
    ClientMetrics loadClientMetrics();
}
