/*
 * Immutable holder for a basic device description: manufacturer, model, API level, OS release
 * string and network type. Each value is set once by the constructor and read directly as a public
 * field.
 */
package com.unity3d.mediation.deviceinfo;

import androidx.annotation.NonNull;

public class DeviceInfo {
    public final String make;
    public final String model;
    public final int apiLevel;
    public final String osVersion;
    public final NetworkType networkType;

    public DeviceInfo(@NonNull String make, @NonNull String model, int apiLevel, @NonNull String osVersion, NetworkType networkType)
    {
        this.make = make;
        this.model = model;
        this.apiLevel = apiLevel;
        this.osVersion = osVersion;
        this.networkType = networkType;
    }
}
