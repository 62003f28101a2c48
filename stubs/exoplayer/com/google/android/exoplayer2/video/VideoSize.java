// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.video.VideoSize (exoplayer-common), only the members called.
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
