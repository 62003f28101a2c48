// Stands in for the Facebook SDK's com.facebook.internal.FetchedAppSettings (facebook-core), only the members called.
package com.facebook.internal;

public class FetchedAppSettings {
    private final boolean codelessEventsEnabled;

    public FetchedAppSettings(boolean codelessEventsEnabled) {
        this.codelessEventsEnabled = codelessEventsEnabled;
    }

    public boolean getCodelessEventsEnabled() {
        return codelessEventsEnabled;
    }
}
