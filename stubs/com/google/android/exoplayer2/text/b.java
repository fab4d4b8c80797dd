package com.google.android.exoplayer2.text;

/** Stand-in for ExoPlayer's shrunk type text.b: a subtitle decoder. */
public class b extends com.google.android.exoplayer2.decoder.i {
    public b(int outputCount) {
        super(outputCount);
    }
}
