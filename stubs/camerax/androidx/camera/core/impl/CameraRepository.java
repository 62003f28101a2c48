// Stands in for CameraX's androidx.camera.core.impl.CameraRepository (camera-core), only the members called.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRepository {
    private final Object camerasLock = new Object();
    CallbackToFutureAdapter.Completer<?> deinitCompleter;

    /** Keeps the completer that the release of every camera completes. */
    public static Object a(CameraRepository repository, CallbackToFutureAdapter.Completer<?> completer) {
        synchronized (repository.camerasLock) {
            repository.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
