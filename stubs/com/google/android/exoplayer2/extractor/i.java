package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's shrunk type extractor.i: a media extractor. */
public interface i {
}
