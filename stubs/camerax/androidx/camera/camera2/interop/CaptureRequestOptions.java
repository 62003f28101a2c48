// Stands in for CameraX's androidx.camera.camera2.interop.CaptureRequestOptions (camera-camera2), only the members called.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptureRequestOptions {

    public static final class Builder {
        final Map<Config.Option<?>, Object> options = new LinkedHashMap<>();

        /** Copies one option of config into the builder; true keeps the matching going. */
        public static boolean a(Builder builder, Config config, Config.Option<?> option) {
            builder.options.put(option, config.retrieveOption(option));
            return true;
        }
    }
}
