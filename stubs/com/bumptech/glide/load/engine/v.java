package com.bumptech.glide.load.engine;

/** Stand-in for Glide's shrunk type load.engine.v: a loaded resource. */
public interface v<T> {
}
