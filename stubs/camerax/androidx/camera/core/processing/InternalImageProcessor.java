// Stands in for CameraX's androidx.camera.core.processing.InternalImageProcessor (camera-core), only the members called.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class InternalImageProcessor {
    private final ImageProcessor imageProcessor;

    public InternalImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    /** Runs the wrapped processor on the request and completes with its response. */
    @SuppressWarnings("unchecked")
    public static <T> Object b(InternalImageProcessor processor, ImageProcessor.Request request, CallbackToFutureAdapter.Completer<T> completer) {
        try {
            completer.set((T) processor.imageProcessor.process(request));
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return "InternalImageProcessor#process " + request.hashCode();
    }
}
