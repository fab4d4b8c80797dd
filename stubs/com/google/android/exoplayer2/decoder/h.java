package com.google.android.exoplayer2.decoder;

/** Stand-in for ExoPlayer's shrunk type decoder.h: a decoder output buffer (time a_5, data c). */
public abstract class h {
    public long a_5;
    public Object c;

    /** Takes back a released output buffer. */
    public interface a {
        void e(h buffer);
    }
}
