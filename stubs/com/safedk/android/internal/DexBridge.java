package com.safedk.android.internal;

import android.content.Context;

/** Stand-in for SafeDK's instrumentation bridge. */
public final class DexBridge {
    private DexBridge() {
    }

    /** The real SDK instruments the app here, before Application.onCreate; nothing to do. */
    public static void appClassOnCreateBefore(Context context) {
    }
}
