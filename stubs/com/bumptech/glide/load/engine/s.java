package com.bumptech.glide.load.engine;

/**
 * Stand-in for a type of the image loader known only by its shrunk name: a load result, holding
 * its kind (a), the listener to tell (b) and the loaded resource (c).
 */
public class s {
    public final int a;
    public final Object b;
    public final Object c;

    public s(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
