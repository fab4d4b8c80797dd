package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad handle. */
public interface MaxAd {
    String getAdUnitId();
}
