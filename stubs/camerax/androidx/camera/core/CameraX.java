// Stands in for CameraX's androidx.camera.core.CameraX (camera-core), only the members called.
package androidx.camera.core;

public final class CameraX {
}
