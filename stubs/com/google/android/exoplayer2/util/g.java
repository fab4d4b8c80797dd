package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's shrunk type util.g: a consumer. */
public interface g {
    void accept(Object value);
}
