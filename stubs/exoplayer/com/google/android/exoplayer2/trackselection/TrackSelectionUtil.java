// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.trackselection.TrackSelectionUtil (exoplayer-core), only the members called.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionUtil {

    private TrackSelectionUtil() {
    }

    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition trackSelectionDefinition);
    }
}
