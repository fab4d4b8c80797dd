package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's shrunk type util.l: a set of int flags. */
public final class l {
    public final int[] a;

    public l(int... flags) {
        this.a = flags;
    }
}
