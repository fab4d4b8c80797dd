package com.unity3d.mediation.errors;

/** Stand-in for the mediation SDK's adapter init failures. */
public enum AdapterInitializationError {
    ADAPTER_AD_NETWORK_ERROR
}
