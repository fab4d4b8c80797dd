package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's shrunk type j0: a media format, here just its MIME type. */
public final class j0 {
    public final String mimeType;

    public j0(String mimeType) {
        this.mimeType = mimeType;
    }
}
