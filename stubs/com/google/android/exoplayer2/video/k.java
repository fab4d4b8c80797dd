package com.google.android.exoplayer2.video;

import android.view.Display;

/** Stand-in for ExoPlayer's shrunk type video.k: a frame release helper (refresh period j, k_2). */
public class k {
    public long j;
    public long k_2;

    /** A display helper. */
    public interface a {
        /** Told when the default display changes (null if unknown). */
        interface a_2 {
            void c(Display display);
        }
    }
}
