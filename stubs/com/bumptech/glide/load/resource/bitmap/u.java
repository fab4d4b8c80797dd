package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.b;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Glide's shrunk type resource.bitmap.u: a buffering stream with mark/reset. */
public class u extends BufferedInputStream {
    /** The pool is taken for its callers; the buffer is the stream's own. */
    public u(InputStream in, b byteArrayPool) {
        super(in);
    }
}
