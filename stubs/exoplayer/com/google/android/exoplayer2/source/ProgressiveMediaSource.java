// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.source.ProgressiveMediaSource (exoplayer-core), only the members called.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ProgressiveMediaSource {

    public static final class Factory {

        /** A media extractor that tries each extractor of the factory in turn. */
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory, PlayerId playerId) {
            return new BundledExtractorsAdapter(extractorsFactory);
        }
    }

    static final class BundledExtractorsAdapter implements ProgressiveMediaExtractor {
        final ExtractorsFactory extractorsFactory;

        BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
        }
    }
}
