/*
 * Value object pairing an ad network with its adapter and network SDK version strings. Equality,
 * hashing and text are built from those three fields, so instances can be compared, used as hash
 * keys and logged.
 */
package com.unity3d.mediation.mediationadapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * This data structure describes a particular Ad Network Adapter and the
 * SDK versions that go with it
 */
public final class AdapterSummary {
    public final AdNetwork adNetwork;
    public final String adapterSDKVersion;
    public final String adNetworkSDKVersion;

    public AdapterSummary(
            AdNetwork adNetwork,
            String adapterSDKVersion,
            String adNetworkSDKVersion
    ) {
        // Only the two version strings are null-checked here; adNetwork is stored as given.
        Intrinsics.checkNotNullParameter(adapterSDKVersion, "adapterSDKVersion");
        Intrinsics.checkNotNullParameter(adNetworkSDKVersion, "adNetworkSDKVersion");
        this.adNetwork = adNetwork;
        this.adapterSDKVersion = adapterSDKVersion;
        this.adNetworkSDKVersion = adNetworkSDKVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdapterSummary)) {
            return false;
        }
        AdapterSummary otherAsAdapterSummary = (AdapterSummary) other;
        // The network is compared by reference, while the version strings use a null-tolerant
        // equality check.
        if (adNetwork != otherAsAdapterSummary.adNetwork) {
            return false;
        }

        if (!Intrinsics.areEqual(adapterSDKVersion, otherAsAdapterSummary.adapterSDKVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(adNetworkSDKVersion, otherAsAdapterSummary.adNetworkSDKVersion)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes as (network*31 + adapterVersion)*31 + networkVersion;
        // with hashes 1, 2 and 3 that gives (31+2)*31+3 = 1026.
        int hash = adNetwork.hashCode() * 31;
        hash = (hash + adapterSDKVersion.hashCode()) * 31;
        hash = hash + adNetworkSDKVersion.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Produces text such as AdapterSummary(adNetwork=X, adapterSDKVersion=1.0,
        // adNetworkSDKVersion=2.0).
        StringBuilder text = new StringBuilder("AdapterSummary(adNetwork=");
        text.append(adNetwork);
        text.append(", adapterSDKVersion=").append(adapterSDKVersion);
        text.append(", adNetworkSDKVersion=").append(adNetworkSDKVersion);
        text.append(')');
        return text.toString();
    }
}
