package com.unity3d.mediation;

/** Stand-in for the mediation SDK's consent state; requests read it by ordinal (1 given, 2 denied). */
public enum ConsentStatus {
    NOT_DETERMINED, GIVEN, DENIED
}
