// Stands in for CameraX's androidx.camera.core.processing.SettableSurface (camera-core 1.2), only the members called.
package androidx.camera.core.processing;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SettableSurface {
    Size size;
    CallbackToFutureAdapter.Completer<?> surfaceCompleter;

    /** Keeps the completer that the provided Surface will later complete. */
    public static <T> Object f(SettableSurface surface, Size size, CallbackToFutureAdapter.Completer<T> completer) {
        surface.size = size;
        surface.surfaceCompleter = completer;
        return "SettableSurface size: " + size + " hashCode: " + surface.hashCode();
    }
}
