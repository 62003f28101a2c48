// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.audio.AudioAttributes (exoplayer-common), only the members called.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
}
