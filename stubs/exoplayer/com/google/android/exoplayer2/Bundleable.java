// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.Bundleable (exoplayer-common), only the members called.
package com.google.android.exoplayer2;

public interface Bundleable {

    interface Creator<T extends Bundleable> {
        T fromBundle(android.os.Bundle bundle);
    }
}
