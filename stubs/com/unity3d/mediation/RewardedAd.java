package com.unity3d.mediation;

import android.app.Activity;

/** Stand-in for Unity Mediation's rewarded ad; only its type is used. */
public class RewardedAd {
    public final String adUnitId;

    public RewardedAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
