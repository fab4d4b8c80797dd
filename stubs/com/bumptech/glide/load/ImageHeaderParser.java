package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.b;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Glide's ImageHeaderParser: reads an image's type and orientation from its header. */
public interface ImageHeaderParser {
    /** Image types; UNKNOWN when the parser can't tell. */
    enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, UNKNOWN }

    ImageType b(InputStream is) throws IOException;

    /** The orientation, or -1 if unknown. */
    int c(InputStream is, b byteArrayPool) throws IOException;
}
