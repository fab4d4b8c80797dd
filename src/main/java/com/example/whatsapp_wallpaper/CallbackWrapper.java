package com.example.whatsapp_wallpaper;

import android.content.Context;
import android.util.Log;
import android.view.Display;

import com.android.volley.Response;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.a1;
import com.google.android.exoplayer2.extractor.r;
import com.google.android.exoplayer2.j0;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.source.v;
import com.google.android.exoplayer2.util.p;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serving many callback interfaces; target's real type is fixed by which constructor
 * built it.
 */
public final class CallbackWrapper implements Response.Listener, p.a, p.b, com.google.android.exoplayer2.util.g,
        com.google.android.exoplayer2.extractor.a.d, com.google.android.exoplayer2.mediacodec.p.g, v.a,
        com.google.android.exoplayer2.decoder.h.a, com.google.android.exoplayer2.video.k.a.a_2,
        AudienceNetworkAds.InitListener, IUnityAdsTokenListener {
    public final int kind;
    public final Object target;
    @Override
    public void onResponse(Object response) {
        // Only valid when built with the MyApplication constructor.
        MyApplication application = (MyApplication) this.target;
        JSONObject json = null;
        String body = (String) response;
        Objects.requireNonNull(application);
        try{
            json = new JSONObject(body);
        }
        catch(JSONException e){
            e.printStackTrace();
        }
        try {
            // If parsing failed, the previously held values are written to preferences again
            // unchanged.
            if (json!=null) {
                // Expects an "Ads" array whose first two entries are strings; a missing entry
                // lands in the JSONException catch.
                application.admobIds = json.getJSONArray("Ads").getString(0);
                application.fbIds = json.getJSONArray("Ads").getString(1);
            }
            application.editor=application.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE ).edit();
            application.editor.putString("Admob_Ids", application.admobIds);
            application.editor.putString("fb_Ids",application.fbIds);
            // apply() writes asynchronously and commit() then writes synchronously, so the same
            // values are stored twice.
            application.editor.apply();
            application.editor.commit();
            Log.e("admobids","admob ids: "+application.admobIds);
            Log.e("admobids","fb ids: "+application.fbIds);
            Log.e("TAG", "onResponse: "+body);


        } catch (JSONException e) {
            Log.e("TAG", "onResponse: "+e.getMessage() );
        }
    }
    @Override
    public long a(long time) {
        return ((r) this.target).g(time);
    }
    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.h.a) obj).e((Exception) this.target);
    }
    /**
     * Returns 1 if the codec supports the format, 0 if not, and -1 if the check throws.
     */
    @Override
    public int b(Object codec) {
        j0 item = (j0) this.target;
        com.google.android.exoplayer2.mediacodec.k codecInfo = (com.google.android.exoplayer2.mediacodec.k) codec;
        try {
            return codecInfo.e(item) ? 1 : 0;
        } catch (com.google.android.exoplayer2.mediacodec.p.c e) {
            return -1;
        }
    }
    public void c(Display display) {
        com.google.android.exoplayer2.video.k helper = (com.google.android.exoplayer2.video.k) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // Refresh period in nanoseconds, e.g. 60 Hz gives 16,666,666 ns.
            long refreshPeriod = (long) (1_000_000_000d / display.getRefreshRate());
            helper.j = refreshPeriod;
            // Keeps 80% of the period, e.g. 13,333,332 ns at 60 Hz.
            helper.k_2 = (refreshPeriod * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Unknown display leaves both values at the Long.MIN_VALUE + 1 sentinel.
            helper.j = -9223372036854775807L;
            helper.k_2 = -9223372036854775807L;
        }
    }
    @Override
    public void d(Object listener, com.google.android.exoplayer2.util.l flags) {
        a1 player = (a1) this.target;
        a1.c playerListener = (a1.c) listener;
        playerListener.onEvents(player, new a1.d(flags));
    }
    @Override
    public void invoke(Object listener) {
        o0 metadata = (o0) this.target;
        a1.c playerListener = (a1.c) listener;
        playerListener.onMediaMetadataChanged(metadata);
    }
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        IMediationInitializationListener listener = (IMediationInitializationListener) this.target;
        boolean success = initResult.isSuccess();
        // A failed init reports the network's message and skips onInitialized.
        if (!success) {
            String error = initResult.getMessage();
            listener.onFailed(AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, error);
            return;
        }
        listener.onInitialized();
    }
    @Override
    public void onUnityAdsTokenReady(String token) {
        IHeaderBiddingTokenFetchListener tokenListener = (IHeaderBiddingTokenFetchListener) this.target;
        // Null and empty tokens are both treated as failure.
        if (token != null && !token.isEmpty()) {
            tokenListener.onHeaderBiddingTokenReceived(token);
            return;
        }
        tokenListener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.NO_TOKEN, "Unity returned a null or empty token.");
    }
    /**
     * Only this constructor sets kind 0; onResponse relies on target being MyApplication.
     */
    public CallbackWrapper(MyApplication target) {
        this.kind = 0;
        this.target = target;
    }
    public void e(com.google.android.exoplayer2.decoder.h output) {
        switch(kind) {
            case 7:
                    com.google.android.exoplayer2.decoder.i decoder = (com.google.android.exoplayer2.text.b) this.target;
                    com.google.android.exoplayer2.text.i subtitleOutput = (com.google.android.exoplayer2.text.i) output;
                    // Output release and decoder refill run under the decoder lock to keep the
                    // freed-buffer stack consistent.
                    synchronized (decoder.b_3) {
                        subtitleOutput.l();
                        // Pushes the buffer onto the free stack; h_2 is the stack size.
                        decoder.f[decoder.h_2++] = subtitleOutput;
                        decoder.g();
                        return;
                    }

            default:
                    com.google.android.exoplayer2.text.cea.d ceaDecoder = (com.google.android.exoplayer2.text.cea.d) this.target;
                    com.google.android.exoplayer2.text.cea.d.c outputBuffer = (com.google.android.exoplayer2.text.cea.d.c) output;
                    Objects.requireNonNull(ceaDecoder);
                    // Buffer fields are reset before it is put back for reuse.
                    outputBuffer.a_5 = 0;
                    outputBuffer.c = null;
                    ceaDecoder.b_3.add(outputBuffer);
        }
    }
    public CallbackWrapper(o0 target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackWrapper(a1 target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackWrapper(Exception target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackWrapper(r target) {
        this.kind = 4;
        this.target = target;
    }

    public CallbackWrapper(j0 target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackWrapper(com.google.android.exoplayer2.extractor.n target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackWrapper(com.google.android.exoplayer2.text.b target) {
        this.kind = 7;
        this.target = target;
    }

    public CallbackWrapper(com.google.android.exoplayer2.text.cea.d target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackWrapper(com.google.android.exoplayer2.video.k target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackWrapper(IMediationInitializationListener target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackWrapper(IHeaderBiddingTokenFetchListener target) {
        this.kind = 11;
        this.target = target;
    }
}
