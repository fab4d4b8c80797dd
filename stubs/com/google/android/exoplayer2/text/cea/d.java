package com.google.android.exoplayer2.text.cea;

import java.util.ArrayDeque;

/** Stand-in for ExoPlayer's shrunk type text.cea.d: a CEA caption decoder with free buffers b_3. */
public class d {
    public final ArrayDeque<c> b_3 = new ArrayDeque<>();

    /** Its output buffer. */
    public static class c extends com.google.android.exoplayer2.decoder.h {
    }
}
