package com.unity3d.mediation.errors;

/** Stand-in for Unity Mediation's ad load errors. */
public enum LoadError {
    SDK_NOT_INITIALIZED, NO_FILL, UNKNOWN
}
