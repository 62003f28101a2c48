// Stands in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), only the members called.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class FirebaseRemoteConfig {

    /** The defaults are stored: the task finishes with no value. */
    public static Task<Void> e(ConfigContainer unusedContainer) {
        return Tasks.forResult(null);
    }

    /** Every initialisation task finished: the result is that of the initialisation status task. */
    public static Object h(Task<?> initStatusTask, Task<?> unusedCompletedTasks) {
        return initStatusTask.getResult();
    }
}
