package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for ExoPlayer's shrunk type ui.e: a player control view; g shows or hides it. */
public class e extends FrameLayout {
    public e(Context context) {
        super(context);
    }

    public void g(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
