// Stands in for CameraX's androidx.camera.core.impl.DeferrableSurface (camera-core), only the members called.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class DeferrableSurface {
    private final Object lock = new Object();
    CallbackToFutureAdapter.Completer<?> terminationCompleter;

    /** Keeps the completer that the surface's termination completes. */
    public static Object b(DeferrableSurface surface, CallbackToFutureAdapter.Completer<?> completer) {
        synchronized (surface.lock) {
            surface.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
    }
}
