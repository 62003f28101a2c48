// Stands in for Firebase Crashlytics' SessionReportingCoordinator (firebase-crashlytics), only the members called.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {

    /** A report send finished: true when it was sent. */
    public static boolean a(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
