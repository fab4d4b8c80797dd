package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's shrunk type mediacodec.p: codec lookup helpers. */
public final class p {
    /** A codec profile string, its number in group 1 (e.g. "L120" or "42"). */
    public static final Pattern a = Pattern.compile("\\D*(\\d+)");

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
