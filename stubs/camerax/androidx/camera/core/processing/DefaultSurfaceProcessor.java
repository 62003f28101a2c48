// Stands in for CameraX's androidx.camera.core.processing.DefaultSurfaceProcessor (camera-core), only the members called.
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DefaultSurfaceProcessor {
    ShaderProvider shaderProvider;

    /** Takes the shader provider for the renderer and reports the initialisation done. */
    public static <T> Object b(DefaultSurfaceProcessor processor, ShaderProvider shaderProvider, CallbackToFutureAdapter.Completer<T> completer) {
        processor.shaderProvider = shaderProvider;
        completer.set(null);
        return "Init GlRenderer";
    }
}
