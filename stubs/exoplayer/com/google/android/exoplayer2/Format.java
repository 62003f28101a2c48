// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.Format (exoplayer-common), only the members called.
package com.google.android.exoplayer2;

public final class Format {
}
