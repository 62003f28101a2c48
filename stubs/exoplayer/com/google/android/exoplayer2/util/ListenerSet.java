// Stands in for ExoPlayer 2.18's com.google.android.exoplayer2.util.ListenerSet (exoplayer-common), only the members called.
package com.google.android.exoplayer2.util;

public final class ListenerSet<T> {

    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
