// Stands in for Firebase Remote Config's ConfigFetchHandler (firebase-config), only the members called.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;

public class ConfigFetchHandler {
    volatile Date lastFetchTime;
    volatile boolean lastFetchSuccessful;

    /** The fetch finished: records its outcome and time, and passes the task on. */
    public static <T> Task<T> c(ConfigFetchHandler handler, Date fetchTime, Task<T> fetchTask) {
        handler.lastFetchSuccessful = fetchTask.isSuccessful();
        handler.lastFetchTime = fetchTime;
        return fetchTask;
    }
}
