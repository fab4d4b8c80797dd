package com.airbnb.lottie.model;

/** Stand-in for a shrunk Kotlin helper: one step of a data class hash. */
public final class b {
    private b() {
    }

    public static int a(String s, int hash, int factor) {
        return (hash + s.hashCode()) * factor;
    }
}
