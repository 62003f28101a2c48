// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.analytics.PlayerId (exoplayer-core), only the members called.
package com.google.android.exoplayer2.analytics;

public final class PlayerId {
}
