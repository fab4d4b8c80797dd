package com.unity3d.mediation.utilities;

/** Stand-in for the mediation SDK's utilities: holds the advertising id, null when none. */
public final class Utils {
    private final String advertisingId;

    public Utils(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }
}
