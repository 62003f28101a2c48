// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.offline.ProgressiveDownloader (exoplayer-core), only the members called.
package com.google.android.exoplayer2.offline;

public final class ProgressiveDownloader {
    long contentLength;
    long bytesDownloaded;

    /** Keeps the download progress reported by the cache writer. */
    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesCached, long newBytesCached) {
        downloader.contentLength = contentLength;
        downloader.bytesDownloaded = bytesCached;
    }
}
