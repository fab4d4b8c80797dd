package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's shrunk type drm.e: a DRM session; b releases it, telling the listener. */
public interface e {
    void b(h.a listener);
}
