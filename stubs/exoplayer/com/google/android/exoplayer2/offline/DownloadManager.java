// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.offline.DownloadManager (exoplayer-core), only the members called.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class DownloadManager {
    int notMetRequirements;

    /** Keeps which download requirements (network, charging, idle, ...) are not met now. */
    public static void a(DownloadManager manager, RequirementsWatcher watcher, int notMetRequirements) {
        manager.notMetRequirements = notMetRequirements;
    }
}
