package com.unity3d.mediation.mediationadapter;

/** Stand-in for the mediation SDK's ad networks. */
public enum AdNetwork {
    UNITY, ADMOB, FACEBOOK, APPLOVIN
}
