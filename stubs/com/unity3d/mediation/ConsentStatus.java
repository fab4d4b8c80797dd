package com.unity3d.mediation;

/** Stand-in for the mediation SDK's consent state. */
public enum ConsentStatus {
    NOT_DETERMINED, GIVEN, DENIED
}
