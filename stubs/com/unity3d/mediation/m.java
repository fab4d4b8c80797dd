package com.unity3d.mediation;

/**
 * Stand-in for the mediation SDK's shrunk load result: q is the listener to tell and a_5 the
 * loaded ad; TaskRunnable hands a_5 to q.
 */
public final class m {
    /** Told of a loaded ad. */
    public interface a {
        void a(Object ad);
    }

    public final a q;
    public final Object a_5;

    public m(a q, Object a_5) {
        this.q = q;
        this.a_5 = a_5;
    }
}
