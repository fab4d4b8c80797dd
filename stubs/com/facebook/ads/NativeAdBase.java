package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Facebook Audience Network's native ad base: every load succeeds. */
public abstract class NativeAdBase implements Ad {
    public final Context context;
    private final String placementId;

    public enum MediaCacheFlag {
        NONE, ALL
    }

    /** What one load is told: its listener and what media to cache first. */
    public static final class NativeLoadAdConfig {
        NativeAdListener listener;
        MediaCacheFlag cacheFlag = MediaCacheFlag.NONE;
    }

    public static final class NativeAdLoadConfigBuilder {
        private final NativeLoadAdConfig config = new NativeLoadAdConfig();

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            config.cacheFlag = flag;
            return this;
        }

        public NativeLoadAdConfig build() {
            return config;
        }
    }

    protected NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Reports media (when cached) and then the load on the main thread. */
    public void loadAd(NativeLoadAdConfig config) {
        // Always loads, never calls onError and ignores the placement. Audience Network fetches
        // over the network and can report onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener listener = config.listener;
            if (listener == null) {
                return;
            }
            if (config.cacheFlag == MediaCacheFlag.ALL) {
                listener.onMediaDownloaded(this);
            }
            listener.onAdLoaded(this);
        });
    }
}
