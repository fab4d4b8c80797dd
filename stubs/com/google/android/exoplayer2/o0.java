package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's shrunk type o0: media metadata. */
public final class o0 {
}
