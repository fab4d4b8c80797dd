package com.unity3d.mediation.errors;

/** Stand-in for the mediation SDK's adapter load failures. */
public enum AdapterLoadError {
    NO_FILL, AD_NETWORK_ERROR
}
