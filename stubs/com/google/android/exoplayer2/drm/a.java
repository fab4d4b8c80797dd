package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's shrunk type drm.a: a DRM session counting its references in a. */
public class a implements e {
    public int a = 1;

    /** Drops one reference and tells the listener, if any. */
    @Override
    public void b(h.a listener) {
        if (a > 0) {
            a--;
        }
        if (listener != null) {
            listener.c();
        }
    }
}
