package com.unity3d.mediation.deviceinfo;

/** Stand-in for the mediation SDK's form factor; requests map it by ordinal. */
public enum DeviceType {
    PHONE, TABLET, TV, OTHER
}
