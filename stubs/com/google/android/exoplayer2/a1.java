package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.l;

/** Stand-in for ExoPlayer's shrunk type a1: the player, as its listeners see it. */
public interface a1 {
    /** A player listener. */
    interface c {
        void onEvents(a1 player, d events);

        void onMediaMetadataChanged(o0 metadata);
    }

    /** The events that happened, as flags. */
    final class d {
        public final l a;

        public d(l flags) {
            this.a = flags;
        }
    }
}
