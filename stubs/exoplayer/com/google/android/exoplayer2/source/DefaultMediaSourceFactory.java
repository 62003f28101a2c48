// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.source.DefaultMediaSourceFactory (exoplayer-core), only the members called.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;

public final class DefaultMediaSourceFactory {

    /** The extractor for a side-loaded subtitle of the given format. */
    public static Extractor[] a(Format format) {
        return new Extractor[] {new SubtitleExtractor(format)};
    }

    static final class SubtitleExtractor implements Extractor {
        final Format format;

        SubtitleExtractor(Format format) {
            this.format = format;
        }
    }
}
