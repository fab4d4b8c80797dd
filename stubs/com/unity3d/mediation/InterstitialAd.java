package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.whatsapp_wallpaper.TaskRunnable;
import com.unity3d.mediation.ad.b;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * Stand-in for Unity Mediation's interstitial: a load succeeds once the SDK is initialized and is
 * dispatched through TaskRunnable; a shown ad closes at once and must be loaded again.
 */
public class InterstitialAd {
    public final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(IInterstitialAdLoadListener listener) {
        if (!UnityMediation.isInitialized()) {
            handler.post(() -> listener.onInterstitialFailedLoad(this, LoadError.SDK_NOT_INITIALIZED,
                    "Unity Mediation is not initialized."));
            return;
        }
        loaded = true;
        handler.post(new TaskRunnable(new b(1, listener, this)));
    }

    public void show(IInterstitialAdShowListener listener) {
        handler.post(() -> {
            if (!loaded) {
                listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad " + adUnitId + " is not loaded.");
            } else {
                loaded = false;
                listener.onInterstitialShowed(this);
                listener.onInterstitialClosed(this);
            }
        });
    }
}
