// Stands in for Firebase Crashlytics' internal Utils (firebase-crashlytics), only the members called.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {

    private Utils() {
    }

    /** The awaited task finished: releases the waiting thread. */
    public static Object c(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
