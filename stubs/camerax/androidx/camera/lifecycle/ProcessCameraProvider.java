// Stands in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle), only the members called.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ProcessCameraProvider {
    CameraX cameraX;

    /** Takes the initialised CameraX and completes the provider's initialisation. */
    public static <T> Object c(ProcessCameraProvider provider, CameraX cameraX, CallbackToFutureAdapter.Completer<T> completer) {
        provider.cameraX = cameraX;
        completer.set(null);
        return "ProcessCameraProvider-initializeCameraX";
    }
}
