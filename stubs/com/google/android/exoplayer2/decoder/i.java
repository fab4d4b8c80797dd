package com.google.android.exoplayer2.decoder;

/**
 * Stand-in for ExoPlayer's shrunk type decoder.i: a decoder with lock b_3 and a stack f of free
 * output buffers, h_2 deep (empty at first).
 */
public class i {
    public final Object b_3 = new Object();
    public final h[] f;
    public int h_2;

    public i(int outputCount) {
        f = new h[outputCount];
    }

    /** Wakes threads waiting on the lock for a free buffer. */
    public void g() {
        synchronized (b_3) {
            b_3.notifyAll();
        }
    }
}
