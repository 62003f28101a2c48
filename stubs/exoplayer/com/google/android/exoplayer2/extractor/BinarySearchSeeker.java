// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.extractor.BinarySearchSeeker (exoplayer-extractor), only the members called.
package com.google.android.exoplayer2.extractor;

public abstract class BinarySearchSeeker {

    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
