// Stands in for CameraX's androidx.camera.core.impl.Config (camera-core), only the members called.
package androidx.camera.core.impl;

public interface Config {

    <ValueT> ValueT retrieveOption(Option<ValueT> id);

    interface OptionMatcher {
        boolean onOptionMatched(Option<?> option);
    }

    final class Option<T> {
        private final String id;

        public Option(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
