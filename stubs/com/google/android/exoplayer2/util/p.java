package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for ExoPlayer's shrunk type util.p: a set of listeners; c() releases it. */
public class p {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    /** Drops every listener. */
    public void c() {
        listeners.clear();
    }

    /** An event told to one listener. */
    public interface a {
        void invoke(Object listener);
    }

    /** Told to each listener after a round of events, with their flags. */
    public interface b {
        void d(Object listener, l flags);
    }
}
