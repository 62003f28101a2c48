// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.text.CueGroup (exoplayer-common), only the members called.
package com.google.android.exoplayer2.text;

public final class CueGroup {
}
