// Stands in for CameraX's androidx.camera.extensions.ExtensionsManager (camera-extensions), only the members called.
package androidx.camera.extensions;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExtensionsManager {

    /** Completes the extensions initialisation with the manager itself. */
    @SuppressWarnings("unchecked")
    public static Object b(ExtensionsManager manager, CallbackToFutureAdapter.Completer completer) {
        completer.set(manager);
        return "Initialize extensions";
    }
}
