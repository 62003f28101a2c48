// Stands in for Google DataTransport's ClientMetrics (transport-runtime), only the members called.
package com.google.android.datatransport.runtime.firebase.transport;

public final class ClientMetrics {
}
