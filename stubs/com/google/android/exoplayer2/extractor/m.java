package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Stand-in for ExoPlayer's shrunk type extractor.m: the default of n.c. */
public final class m {
    /** The factory's own extractors; uri and headers don't change them. */
    public static i[] a(n factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.a();
    }
}
