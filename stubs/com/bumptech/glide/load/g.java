package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Stand-in for Glide's shrunk type load.g: a cache key; a adds it to a digest. */
public interface g {
    /** Charset of key strings. */
    Charset a = StandardCharsets.UTF_8;

    void a(MessageDigest messageDigest);
}
