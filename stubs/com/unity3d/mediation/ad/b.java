package com.unity3d.mediation.ad;

import com.bumptech.glide.load.engine.s;

/**
 * Stand-in for the mediation SDK's shrunk load-result type: type 1 is an interstitial load, any
 * other a rewarded one; b is the load listener and c the loaded ad. TaskRunnable dispatches it.
 */
public final class b extends s {
    public b(int type, Object listener, Object ad) {
        super(type, listener, ad);
    }
}
