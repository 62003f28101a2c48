// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.upstream.cache.CacheWriter (exoplayer-datasource), only the members called.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheWriter {

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
