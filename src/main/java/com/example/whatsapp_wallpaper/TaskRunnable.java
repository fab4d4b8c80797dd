package com.example.whatsapp_wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.load.engine.s;
import com.google.android.exoplayer2.analytics.t;
import com.google.android.exoplayer2.m1;
import com.safedk.android.utils.Logger;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.m;

import java.util.Objects;

/**
 * Runnable whose action is chosen by kind, set by the constructor overload used.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MyApplication application = (MyApplication) this.target;
                Objects.requireNonNull(application);
                // Sends one GET to application.url; responses go to CallbackWrapper and errors to
                // ExtractorFactory.TYPE_0.
                application.requestQueue = Volley.newRequestQueue(application);
                application.stringRequest = new StringRequest(Request.Method.GET, application.url, new CallbackWrapper(application), ExtractorFactory.TYPE_0);
                application.stringRequest.setRetryPolicy(new FixedRetryPolicy(application));
                application.requestQueue.add(application.stringRequest);
                return;

            case 1:
                SplashActivity activity = (SplashActivity) this.target;
                Objects.requireNonNull(activity);
                // The splash is finished after starting MainActivity so back does not return to
                // it.
                startActivityLogged(activity, new Intent(activity, MainActivity.class));
                activity.finish();
                return;

            case 2:
                m1 component = (m1) this.target;
                component.d();
                return;

            case 3:
                t collector = (t) this.target;
                collector.f.c();
                return;

            case 4:
                com.google.android.exoplayer2.drm.b.e reference = (com.google.android.exoplayer2.drm.b.e) this.target;
                // c marks the reference as released, so a second run does nothing.
                if (reference.c) {
                    return;
                }
                com.google.android.exoplayer2.drm.e listener = reference.b;
                if (listener != null) {
                    listener.b(reference.a);
                }
                // Removed from the owner's set before being flagged released.
                reference.this$0.n.remove(reference);
                reference.c = true;
                return;

            case 5:
                com.google.android.exoplayer2.drm.a drmTarget = (com.google.android.exoplayer2.drm.a) this.target;
                drmTarget.b(null);
                return;

            case 6:
                MediaCodec codec = (MediaCodec) this.target;
                codec.start();
                return;

            case 7:
                com.google.android.exoplayer2.ui.e view = (com.google.android.exoplayer2.ui.e) this.target;
                view.g(false);
                return;

            case 8:
                com.google.android.exoplayer2.video.spherical.j sphericalView = (com.google.android.exoplayer2.video.spherical.j) this.target;
                Surface surface = sphericalView.h;
                if (surface != null) {
                    // Listeners are told about the surface before it is released.
                    for (com.google.android.exoplayer2.video.spherical.j.b surfaceListener : sphericalView.a) {
                        surfaceListener.h(surface);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalView.g_2;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Fields are cleared so a later run finds nothing to release.
                sphericalView.g_2 = null;
                sphericalView.h = null;
                return;

            case 9:
                m mediation = (m) this.target;
                mediation.q.a(mediation.a_5);
                return;

            default:
                s loadResult = (com.unity3d.mediation.ad.b) this.target;
                final InterstitialAd interstitialAd;

                // Type 1 is an interstitial load; any other type is treated as rewarded.
                switch (loadResult.a) {
                    case 1:
                        interstitialAd = (InterstitialAd) loadResult.c;
                        ((IInterstitialAdLoadListener) loadResult.b).onInterstitialLoaded(interstitialAd);
                        break;

                    default:
                        final RewardedAd rewardedAd = (RewardedAd) loadResult.c;
                        ((IRewardedAdLoadListener) loadResult.b).onRewardedLoaded(rewardedAd);
                        break;
                }
        }

    }

    public TaskRunnable(MyApplication target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunnable(SplashActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskRunnable(m1 target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskRunnable(t target) {
        this.kind = 3;
        this.target = target;
    }

    public TaskRunnable(com.google.android.exoplayer2.drm.b.e target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskRunnable(com.google.android.exoplayer2.drm.a target) {
        this.kind = 5;
        this.target = target;
    }

    public TaskRunnable(MediaCodec target) {
        this.kind = 6;
        this.target = target;
    }

    public TaskRunnable(com.google.android.exoplayer2.ui.e target) {
        this.kind = 7;
        this.target = target;
    }

    public TaskRunnable(com.google.android.exoplayer2.video.spherical.j target) {
        this.kind = 8;
        this.target = target;
    }

    public TaskRunnable(m target) {
        this.kind = 9;
        this.target = target;
    }

    public TaskRunnable(com.unity3d.mediation.ad.b target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
