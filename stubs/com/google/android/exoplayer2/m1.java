package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's shrunk type m1: a player component; d() refreshes it, counted in a. */
public class m1 {
    public int a;

    public void d() {
        a++;
    }
}
