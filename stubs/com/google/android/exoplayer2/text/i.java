package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.h;

/** Stand-in for ExoPlayer's shrunk type text.i: a subtitle output buffer; l() clears it. */
public class i extends h {
    public void l() {
        a_5 = 0;
        c = null;
    }
}
