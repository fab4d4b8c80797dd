package com.google.android.exoplayer2.mediacodec;

/** Stand-in for ExoPlayer's shrunk type mediacodec.p: codec lookup helpers. */
public final class p {
    /** Scores a codec (a k). */
    public interface g {
        int b(Object codec);
    }

    /** A codec query that failed. */
    public static class c extends Exception {
        public c(String message) {
            super(message);
        }
    }
}
