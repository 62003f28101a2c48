// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.video.VideoFrameReleaseHelper (exoplayer-core), only the members called.
package com.google.android.exoplayer2.video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    long vsyncDurationNs = -1;

    /** Takes the refresh rate of the new default display; without a display the rate is unknown. */
    public static void a(VideoFrameReleaseHelper helper, Display display) {
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            helper.vsyncDurationNs = (long) (1_000_000_000L / refreshRate);
        } else {
            helper.vsyncDurationNs = -1;
        }
    }

    public interface DisplayHelper {

        interface Listener {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }
}
