package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.i;

/** Stand-in for ExoPlayer's shrunk type extractor.ts.w: the default (transport stream) extractor. */
public final class w implements i {
}
