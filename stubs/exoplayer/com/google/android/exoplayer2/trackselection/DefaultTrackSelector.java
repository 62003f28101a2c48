// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.trackselection.DefaultTrackSelector (exoplayer-core), only the members called.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackSelector {

    /** The lowest three bits of a format support value; 4 means the renderer handles the format. */
    private static final int FORMAT_HANDLED = 4;

    public static final class Parameters extends TrackSelectionParameters {
    }

    public static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        public interface Factory<T> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    /** Text tracks of the group that the renderer handles. */
    public static List<TrackInfo> d(Parameters parameters, String selectedAudioLanguage, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return handledTracks(rendererIndex, trackGroup, formatSupports);
    }

    /** Video tracks of the group that the renderer handles. */
    public static List<TrackInfo> c(Parameters parameters, int[] mixedMimeTypeSupports, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return handledTracks(rendererIndex, trackGroup, formatSupports);
    }

    private static List<TrackInfo> handledTracks(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        List<TrackInfo> tracks = new ArrayList<>();
        for (int i = 0; i < trackGroup.length && i < formatSupports.length; i++) {
            if ((formatSupports[i] & 0b111) == FORMAT_HANDLED) {
                tracks.add(new TrackInfo(rendererIndex, trackGroup, i));
            }
        }
        return tracks;
    }
}
