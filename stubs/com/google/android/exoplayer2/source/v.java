package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's shrunk type source.v: a media source. */
public interface v {
    /** A caller of the source. */
    interface a {
    }
}
