package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

/** Stand-in for AppLovin MAX's native ad loader: every load succeeds with a placeholder view. */
public class MaxNativeAdLoader {
    public final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Hands the listener a new ad and its view on the main thread. */
    public void loadAd() {
        // Never fails, while AppLovin MAX can call onNativeAdLoadFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), () -> adUnitId);
            }
        });
    }

    /** Nothing is held per ad here. */
    public void destroy(MaxAd ad) {
    }

    /** Lets go of the listener: later loads reach nobody. */
    public void destroy() {
        listener = null;
    }
}
