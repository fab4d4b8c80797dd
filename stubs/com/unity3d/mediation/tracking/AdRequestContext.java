package com.unity3d.mediation.tracking;

/** Stand-in for the mediation SDK's context of one ad request, passed to trackers as is. */
public final class AdRequestContext {
}
