package com.bumptech.glide.util;

import androidx.collection.ArrayMap;

/** Stand-in for Glide's shrunk type util.b: an ArrayMap. */
public final class b<K, V> extends ArrayMap<K, V> {
}
