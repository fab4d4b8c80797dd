package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.v;

/** A pluggable image transformation for use in Glide. */
public interface m<T> extends g {
    /**
     * Takes the resource together with the target output size. The result has the same type T as
     * the input.
     */
    @NonNull
    v<T> b(@NonNull Context context, @NonNull v<T> resource, int outWidth, int outHeight);
}
