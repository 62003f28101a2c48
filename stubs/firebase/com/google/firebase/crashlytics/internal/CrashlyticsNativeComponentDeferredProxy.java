// Stands in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics), only the members called.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    final AtomicReference<Object> availableNativeComponent = new AtomicReference<>(null);

    /** The native component became available: takes it from the provider. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.availableNativeComponent.set(provider.get());
    }
}
