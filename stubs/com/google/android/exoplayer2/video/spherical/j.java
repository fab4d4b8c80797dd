package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's shrunk type video.spherical.j: a 360-degree view's surface and listeners a. */
public class j {
    public final List<b> a = new CopyOnWriteArrayList<>();
    public Surface h;
    public SurfaceTexture g_2;

    /** Told of a surface being released. */
    public interface b {
        void h(Surface surface);
    }
}
