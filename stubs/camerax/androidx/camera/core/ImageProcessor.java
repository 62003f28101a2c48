// Stands in for CameraX's androidx.camera.core.ImageProcessor (camera-core), only the members called.
package androidx.camera.core;

public interface ImageProcessor {

    Response process(Request request);

    interface Request {
    }

    interface Response {
    }
}
