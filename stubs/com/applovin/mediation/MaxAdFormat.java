package com.applovin.mediation;

/** Stand-in for AppLovin MAX's ad formats. */
public enum MaxAdFormat {
    /**
     * Only BANNER here, while AppLovin MAX has more formats, such as interstitial.
     */
    BANNER
}
