package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's shrunk type drm.h: DRM session events. */
public interface h {
    /** Listener: e on a session error, c when a session is released. */
    interface a {
        void e(Exception error);

        void c();
    }
}
