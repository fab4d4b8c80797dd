package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's shrunk type load.h: an option with default a, digest callback b, key c_3
 * and the key's cached bytes d. Options with the same key are equal.
 */
public final class h<T> {
    public final T a;
    public final b<T> b;
    public final String c_3;
    public volatile byte[] d;

    public h(String key, T defaultValue, b<T> callback) {
        this.c_3 = key;
        this.a = defaultValue;
        this.b = callback;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h && c_3.equals(((h<?>) o).c_3);
    }

    @Override
    public int hashCode() {
        return c_3.hashCode();
    }

    /** Adds the key bytes and a value to a digest. */
    public interface b<T> {
        void a(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
