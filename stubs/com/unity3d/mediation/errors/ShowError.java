package com.unity3d.mediation.errors;

/** Stand-in for Unity Mediation's ad show errors. */
public enum ShowError {
    AD_NOT_LOADED
}
