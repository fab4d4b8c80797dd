package com.unity3d.mediation.logger;

import android.util.Log;

/** Stand-in for the mediation SDK's logger: writes to the Android log. */
public final class Logger {
    private static final String TAG = "UnityMediation";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void fine(String message) {
        Log.d(TAG, message);
    }

    public static void severe(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
