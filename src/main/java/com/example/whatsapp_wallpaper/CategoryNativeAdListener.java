package com.example.whatsapp_wallpaper;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Places a loaded native ad into the categories screen's banner container, keeping one ad at a
 * time.
 */
public class CategoryNativeAdListener extends MaxNativeAdListener {

    public final Wallpaper_Categories activity;

    public CategoryNativeAdListener(Wallpaper_Categories activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load only logs, so the container keeps any ad it already shows.
        Log.e("ContentValues", "onNativeAdLoadFailed: " + error.getMessage());
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The old ad is destroyed before being replaced.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }
        activity.nativeAd = ad;
        // Clearing first keeps the container at exactly one child, the newest ad view.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(nativeAdView);
    }

    /**
     * Clicks need no handling here.
     */
    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }
}
