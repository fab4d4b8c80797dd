package com.google.android.exoplayer2.metadata.id3;

/** Stand-in for ExoPlayer's shrunk type metadata.id3.g: the ID3 decoder. */
public class g {
    /** Picks ID3 frames by tag major version and the four id chars. */
    public interface a {
        boolean d(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
