package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Stand-in for ExoPlayer's shrunk type extractor.n: an extractor factory. */
public interface n {
    i[] a();

    /** The extractors for a media at uri with these response headers. */
    i[] c(Uri uri, Map<String, List<String>> responseHeaders);
}
