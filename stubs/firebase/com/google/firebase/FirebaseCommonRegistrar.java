// Stands in for Firebase's com.google.firebase.FirebaseCommonRegistrar (firebase-common), only the members called.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class FirebaseCommonRegistrar {

    /** The app's target SDK version, reported as the "android-target-sdk" library version. */
    public static String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
