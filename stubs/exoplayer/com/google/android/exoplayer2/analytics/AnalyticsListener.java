// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.analytics.AnalyticsListener (exoplayer-core), only the members called.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface AnalyticsListener {

    /**
     * EventTime has no fields in this stub, unlike ExoPlayer's, which records when and at which
     * timeline position an event happened.
     */
    final class EventTime {
    }

    /**
     * Events holds only the flags here; ExoPlayer's also keeps each event's EventTime.
     */
    final class Events {
        private final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }

        public FlagSet getFlags() {
            return flags;
        }
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {
    }

    default void onCues(EventTime eventTime, List<Cue> cues) {
    }

    default void onCues(EventTime eventTime, CueGroup cueGroup) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onEvents(Player player, Events events) {
    }
}
