package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.j0;

import java.util.Arrays;

/** Stand-in for ExoPlayer's shrunk type mediacodec.k: a codec's name and supported MIME types. */
public final class k {
    public final String name;
    /** Null when the codec's capabilities could not be read. */
    public final String[] mimeTypes;

    public k(String name, String... mimeTypes) {
        this.name = name;
        this.mimeTypes = mimeTypes;
    }

    /** Whether the codec takes the format's MIME type. */
    public boolean e(j0 format) throws p.c {
        if (mimeTypes == null) {
            throw new p.c("No capabilities for " + name);
        }
        return Arrays.asList(mimeTypes).contains(format.mimeType);
    }
}
