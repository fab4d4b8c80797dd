package com.google.android.exoplayer2.source.hls.playlist;

/** Stand-in for shrunk Kotlin intrinsics: parameter null check, equality, concatenation. */
public final class a {
    private a() {
    }

    /** Throws when a non-null parameter is null, naming it. */
    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean a(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }

    public static String h(String s, Object o) {
        return s + o;
    }
}
