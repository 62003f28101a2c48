// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.scheduler.RequirementsWatcher (exoplayer-core), only the members called.
package com.google.android.exoplayer2.scheduler;

public final class RequirementsWatcher {

    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements);
    }
}
