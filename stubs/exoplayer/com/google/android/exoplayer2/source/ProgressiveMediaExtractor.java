// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.source.ProgressiveMediaExtractor (exoplayer-core), only the members called.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.PlayerId;

public interface ProgressiveMediaExtractor {

    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
