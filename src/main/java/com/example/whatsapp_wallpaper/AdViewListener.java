package com.example.whatsapp_wallpaper;

import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Places a loaded native ad into a container and keeps the previous ad for cleanup.
 */
public class AdViewListener extends MaxNativeAdListener{

    public final FrameLayout container;
    public final MainActivity activity;

    public AdViewListener(MainActivity activity, FrameLayout adContainerView) {
        this.activity=activity;
        this.container=adContainerView;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // Native ad load failed
        Log.e("ContentValues", "onNativeAdLoadFailed: "+error.getMessage() );
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if ( activity.ad != null )
        {
            // The old ad is destroyed before being replaced so only one ad is held at a time.
            activity.nativeAdLoader.destroy( activity.ad );
        }

        // Save ad for cleanup.
        activity.ad = ad;

        // Add ad view to view.
        container.removeAllViews();
        // Previous views are removed first so the container never shows two ads.
        container.addView( nativeAdView );
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        // Native ad clicked
    }
}
