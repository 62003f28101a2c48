// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.source.TrackGroup (exoplayer-common), only the members called.
package com.google.android.exoplayer2.source;

public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
