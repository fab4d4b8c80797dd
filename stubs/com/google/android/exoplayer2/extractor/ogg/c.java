package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.i;

/** Stand-in for ExoPlayer's shrunk type extractor.ogg.c: the Ogg extractor. */
public final class c implements i {
}
