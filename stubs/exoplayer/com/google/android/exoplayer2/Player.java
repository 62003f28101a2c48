// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.Player (exoplayer-common), only the members called.
package com.google.android.exoplayer2;

public interface Player {

    final class Commands {
    }
}
