// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.trackselection.RandomTrackSelection (exoplayer-core), only the members called.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Random;

public final class RandomTrackSelection implements ExoTrackSelection {
    private final TrackGroup group;
    private final int[] tracks;
    private final Random random;

    RandomTrackSelection(TrackGroup group, int[] tracks, Random random) {
        this.group = group;
        this.tracks = tracks;
        this.random = random;
    }

    public static final class Factory {
        private final Random random = new Random();

        /** A random selection over the definition's tracks. */
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition.group, definition.tracks, factory.random);
        }
    }
}
