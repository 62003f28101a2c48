// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.PlaybackParameters (exoplayer-common), only the members called.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class PlaybackParameters implements Bundleable {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    /** Reads the parameters written under field keys "0" (speed) and "1" (pitch); missing ones are 1. */
    public static PlaybackParameters a(Bundle bundle) {
        return new PlaybackParameters(bundle.getFloat("0", 1f), bundle.getFloat("1", 1f));
    }
}
