package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for ExoPlayer's shrunk type drm.b: a DRM session manager holding references n. */
public class b {
    public final Set<e> n = new HashSet<>();

    /** A session reference: listener a, session b (may be null), released flag c, owner this$0. */
    public static class e {
        public final h.a a;
        public final com.google.android.exoplayer2.drm.e b;
        public boolean c;
        public final b this$0;

        /** Makes the reference and adds it to the owner's set. */
        public e(b owner, h.a listener, com.google.android.exoplayer2.drm.e session) {
            this$0 = owner;
            a = listener;
            b = session;
            owner.n.add(this);
        }
    }
}
