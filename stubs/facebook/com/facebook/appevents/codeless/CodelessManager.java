// Stands in for the Facebook SDK's com.facebook.appevents.codeless.CodelessManager (facebook-core), only the members called.
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

public final class CodelessManager {
    private static volatile String sessionAppId;

    private CodelessManager() {
    }

    /** On a shake, starts a codeless session for appId when the app's settings enable codeless events. */
    public static void b(FetchedAppSettings settings, String appId) {
        if (settings != null && settings.getCodelessEventsEnabled()) {
            sessionAppId = appId;
        }
    }

    static String getSessionAppId() {
        return sessionAppId;
    }
}
