package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's shrunk type extractor.a: a binary-search seeker. */
public class a {
    /** Converts a seek time to the target time to search for. */
    public interface d {
        long a(long timeUs);
    }
}
