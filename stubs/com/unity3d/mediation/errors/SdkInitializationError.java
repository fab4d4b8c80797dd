package com.unity3d.mediation.errors;

/** Stand-in for Unity Mediation's SDK init errors. */
public enum SdkInitializationError {
    INVALID_GAME_ID, UNKNOWN
}
