/*
 * Holds option values keyed by h instances. Lookups fall back to the option's own field a, and d
 * merges another set in. Each pair is fed into a MessageDigest through its option's callback, and
 * equality and hashing follow the map contents.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

/**
 * A set of option/value pairs.
 */
public final class i implements g {
    public final ArrayMap<h<?>, Object> b = new com.bumptech.glide.util.b<>();

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < b.size(); i++) {
            h key = b.keyAt(i);
            Object value = b.valueAt(i);

            h.b callback = key.b;

            // The key's bytes are built once from c_3 with charset g.a and cached in d, so later
            // digests reuse them instead of encoding again.
            if (key.d == null) {
                key.d = key.c_3.getBytes(g.a);
            }
            callback.a(key.d, value, messageDigest);
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T c(@NonNull h<T> option) {
        // containsKey is checked rather than testing get for null, so a stored null comes back as
        // null instead of the default a.
        return b.containsKey(option) ? (T) b.get(option) : option.a;
    }

    /**
     * Copies all option/value pairs of the given options into this one.
     */
    public void d(@NonNull i other) {
        b.putAll((SimpleArrayMap<h<?>, Object>) other.b);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof i) {
            i other = (i) o;
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + b + '}';
    }
}
