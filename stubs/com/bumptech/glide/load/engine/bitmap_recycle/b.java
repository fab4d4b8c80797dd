package com.bumptech.glide.load.engine.bitmap_recycle;

/** Stand-in for Glide's shrunk type bitmap_recycle.b: the byte array pool, handed through. */
public interface b {
}
