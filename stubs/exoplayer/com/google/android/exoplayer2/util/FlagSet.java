// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.util.FlagSet (exoplayer-common), only the members called.
package com.google.android.exoplayer2.util;

public final class FlagSet {
}
