// Stands in for CameraX's androidx.camera.core.internal.YuvToJpegProcessor (camera-core), only the members called.
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class YuvToJpegProcessor {
    private final Object lock = new Object();
    CallbackToFutureAdapter.Completer<?> closeCompleter;

    /** Keeps the completer that closing the processor completes. */
    public static Object a(YuvToJpegProcessor processor, CallbackToFutureAdapter.Completer<?> completer) {
        synchronized (processor.lock) {
            processor.closeCompleter = completer;
        }
        return "YuvToJpegProcessor-close";
    }
}
