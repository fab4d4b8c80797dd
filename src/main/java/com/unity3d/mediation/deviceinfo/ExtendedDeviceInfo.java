/*
 * Extends the basic device description with display size in pixels, user agent, language tag and
 * device type. These extra fields are final and set once after the superclass constructor fills in
 * the base fields. DeviceInfoCollector.getDetailedInfo builds these objects, and the configuration
 * request's device section is filled from their fields.
 */
package com.unity3d.mediation.deviceinfo;

import androidx.annotation.NonNull;

public final class ExtendedDeviceInfo extends DeviceInfo {
    public final int displayHeightPx;
    public final int displayWidthPx;
    @NonNull public final String userAgent;
    public final String language;
    public final DeviceType deviceType;

    public ExtendedDeviceInfo(@NonNull String make,
        @NonNull String model,
        int apiLevel,
        @NonNull String osVersion,
        NetworkType networkType,
        int displayHeightPx,
        int displayWidthPx,
        @NonNull String userAgent,
        String language,
        @NonNull DeviceType deviceType) {

        super(make, model, apiLevel, osVersion, networkType);

        this.displayHeightPx = displayHeightPx;
        this.displayWidthPx = displayWidthPx;
        this.userAgent = userAgent;
        this.language = language;
        this.deviceType = deviceType;
    }
}
