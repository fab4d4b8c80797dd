package com.google.android.exoplayer2.extractor.mp3;

import com.example.whatsapp_wallpaper.ExtractorFactory;
import com.google.android.exoplayer2.metadata.id3.g;

/** Stand-in for ExoPlayer's shrunk type extractor.mp3.d: the MP3 extractor. */
public final class d {
    /** The ID3 frames it keeps; the app's ExtractorFactory.TYPE_2 holds that rule. */
    public static final g.a u = ExtractorFactory.TYPE_2;
}
