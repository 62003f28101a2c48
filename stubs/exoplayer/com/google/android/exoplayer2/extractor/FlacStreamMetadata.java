// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.extractor.FlacStreamMetadata (exoplayer-extractor), only the members called.
package com.google.android.exoplayer2.extractor;

public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The sample at timeUs, kept within the stream when its length is known. */
    public long getSampleNumber(long timeUs) {
        long sampleNumber = timeUs * sampleRate / 1_000_000L;
        if (totalSamples > 0) {
            sampleNumber = Math.min(sampleNumber, totalSamples - 1);
        }
        return Math.max(0, sampleNumber);
    }
}
