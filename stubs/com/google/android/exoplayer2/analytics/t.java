package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.p;

/** Stand-in for ExoPlayer's shrunk type analytics.t: an analytics collector with its listener set f. */
public class t {
    public final p f = new p();
}
