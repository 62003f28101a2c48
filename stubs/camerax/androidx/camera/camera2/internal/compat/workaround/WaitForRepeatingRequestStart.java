// Stands in for CameraX's WaitForRepeatingRequestStart workaround (camera-camera2), only the members called.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    CallbackToFutureAdapter.Completer<?> startStreamingCompleter;

    /** Keeps the completer that the first repeating-request frame completes. */
    public static Object a(WaitForRepeatingRequestStart workaround, CallbackToFutureAdapter.Completer<?> completer) {
        workaround.startStreamingCompleter = completer;
        return "WaitForRepeatingRequestStart[" + workaround + "]";
    }
}
