package com.google.android.exoplayer2.extractor.flac;

import com.google.android.exoplayer2.extractor.i;

/** Stand-in for ExoPlayer's shrunk type extractor.flac.b: the FLAC extractor, with its flags a. */
public final class b implements i {
    public final int a;

    public b(int flags) {
        this.a = flags;
    }
}
