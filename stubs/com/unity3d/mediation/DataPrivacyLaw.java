package com.unity3d.mediation;

/** Stand-in for the mediation SDK's privacy laws that consents are given under. */
public enum DataPrivacyLaw {
    CCPA, GDPR, PIPLAdPersonalization, PIPLDataTransport
}
