package com.unity3d.ads;

/** Stand-in for Unity Ads' bidding token callback. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
