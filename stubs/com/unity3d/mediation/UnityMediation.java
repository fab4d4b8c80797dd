package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Stand-in for Unity Mediation's entry point: records the game id and reports the result to the
 * configuration's listener on the main thread; a missing game id fails.
 */
public final class UnityMediation {
    private static volatile String gameId;
    private static volatile boolean initialized;

    private UnityMediation() {
    }

    public static void initialize(InitializationConfiguration config) {
        String id = config.getGameId();
        IInitializationListener listener = config.getInitializationListener();
        gameId = id;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = id != null && !id.isEmpty();
            initialized = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onInitializationComplete();
            } else {
                listener.onInitializationFailed(SdkInitializationError.INVALID_GAME_ID, "Game id is empty.");
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getGameId() {
        return gameId;
    }
}
