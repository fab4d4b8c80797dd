package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's shrunk type extractor.r: a seek map; g gives the target time for a time. */
public interface r {
    long g(long timeUs);
}
