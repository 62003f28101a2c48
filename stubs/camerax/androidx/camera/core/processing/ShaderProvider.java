// Stands in for CameraX's androidx.camera.core.processing.ShaderProvider (camera-core), only the members called.
package androidx.camera.core.processing;

public interface ShaderProvider {
}
