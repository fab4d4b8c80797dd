package com.unity3d.mediation.s2s;

/** Stand-in for the mediation SDK's s2s callback service contract (S2sCallbackManager). */
public interface S2sCallbackService {
}
