package com.unity3d.mediation.instantiationservice;

import java.util.Map;

/** Stand-in for the mediation SDK's description of one adapter, sent with configuration requests. */
public final class AdapterConfig {
    public final String adNetworkName;
    public final String sdkVersion;
    public final String adapterVersion;
    public final String token;
    public final Map<String, String> extras;

    public AdapterConfig(String adNetworkName, String sdkVersion, String adapterVersion, String token,
            Map<String, String> extras) {
        this.adNetworkName = adNetworkName;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
        this.token = token;
        this.extras = extras;
    }
}
