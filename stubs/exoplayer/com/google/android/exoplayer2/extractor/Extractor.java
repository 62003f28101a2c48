// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.extractor.Extractor (exoplayer-extractor), only the members called.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
