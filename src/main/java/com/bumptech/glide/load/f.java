package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.u;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Utility functions for extracting data from image headers using parsers. */
public final class f {

    /** Returns the first value other than -1 that a parser reads from the stream, or -1. */
    public static int a(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        // A null stream returns -1 without asking any parser.
        if (is == null) {
            return -1;
        }

        // Every parser call below is followed by reset(), which needs a marked stream. Streams
        // that report no mark support are wrapped before mark() is called.
        if (!is.markSupported()) {
            is = new u(is, byteArrayPool);
        }

        // Mark the current position in the stream and reset to it when we're done to allow multiple
        // calls to this to work on spec compliant streams.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result;
            try {
                result = parser.c(is, byteArrayPool);
            } finally {
                // The stream is reset even if the parser throws, so the next parser and later
                // callers start at the marked position.
                is.reset();
            }

            // -1 means this parser found nothing. The first other value wins, so list order sets
            // priority.
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /** Returns the first known image type that a parser reads from the stream. */
    @NonNull
    public static ImageHeaderParser.ImageType b(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        // A null stream gives UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new u(is, byteArrayPool);
        }

        // Mark the current position in the stream and reset to it when we're done to allow multiple
        // calls to this to work on spec compliant streams.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result;
            try {
                result = parser.b(is);
            } finally {
                // The stream is reset even on an exception, so each parser reads from the same
                // marked position.
                is.reset();
            }

            // UNKNOWN lets the next parser try. The first known type wins, so list order sets
            // priority.
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
