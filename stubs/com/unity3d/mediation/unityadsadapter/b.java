package com.unity3d.mediation.unityadsadapter;

/** Stand-in for the Unity Ads adapter's shrunk holder of a static value the token callback reads. */
public final class b {
    public static int b_3;

    private b() {
    }
}
