package com.unity3d.mediation.deviceinfo;

/** Stand-in for the mediation SDK's source of device facts, which DeviceInfoCollector implements. */
public interface DeviceInfoSource {
    boolean isCleartextTrafficPermitted();

    boolean isUnityPlayerPresent();

    String getSdkVersion();

    String getAppVersion();

    DeviceInfo getDeviceInfo();

    ExtendedDeviceInfo getDetailedInfo();
}
