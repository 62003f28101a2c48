// Stands in for the Facebook SDK's com.facebook.appevents.ml.Model (facebook-core), only the members called.
package com.facebook.appevents.ml;

import java.io.File;

public final class Model {
    final File file;

    private Model(File file) {
        this.file = file;
    }

    /** The model in file, or null when there is no such file. */
    static Model build(File file) {
        return file != null && file.exists() ? new Model(file) : null;
    }
}
