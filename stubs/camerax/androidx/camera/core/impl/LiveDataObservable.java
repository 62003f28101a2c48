// Stands in for CameraX's androidx.camera.core.impl.LiveDataObservable (camera-core), only the members called.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class LiveDataObservable<T> {
    volatile T value;

    /** Completes with the value currently held. */
    @SuppressWarnings("unchecked")
    public static Object d(LiveDataObservable<?> observable, CallbackToFutureAdapter.Completer completer) {
        completer.set(observable.value);
        return observable + " [fetch@" + System.identityHashCode(completer) + "]";
    }
}
