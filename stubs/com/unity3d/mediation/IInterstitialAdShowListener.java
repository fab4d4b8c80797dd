package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/** Stand-in for Unity Mediation's interstitial show callback. */
public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd ad);

    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message);
}
