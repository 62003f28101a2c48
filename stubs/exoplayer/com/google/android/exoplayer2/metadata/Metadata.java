// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.metadata.Metadata (exoplayer-common), only the members called.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
