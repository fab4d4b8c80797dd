package com.unity3d.mediation.deviceinfo;

/** Stand-in for the mediation SDK's network kind; requests map it by ordinal. */
public enum NetworkType {
    CELLULAR, WIFI, OTHER
}
