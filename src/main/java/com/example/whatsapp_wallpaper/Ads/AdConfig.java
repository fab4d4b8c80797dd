package com.example.whatsapp_wallpaper.Ads;

import android.content.Context;

/**
 * Ad settings read from the remote config that CallbackWrapper stores in MyPrefsFile; the stored
 * fb_Ids serves as both Facebook placement ids.
 */
public class AdConfig {
    public String facebookNativeId;
    public String facebookBannerId;
    public boolean facebookEnabled;

    public static AdConfig getConfig(Context context) {
        AdConfig config = new AdConfig();
        // A missing key reads as "", so Facebook stays off until a config has been stored.
        String fbIds = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("fb_Ids", "");
        config.facebookNativeId = fbIds;
        config.facebookBannerId = fbIds;
        // The same id fills both placements, so they are either both enabled or both disabled.
        config.facebookEnabled = fbIds != null && !fbIds.isEmpty();
        return config;
    }

    /**
     * Interstitials follow Admob_Ids, not fb_Ids, so they can be on while Facebook is off, and the
     * reverse.
     */
    public static boolean shouldShowInterstitial(Context context) {
        return AdHelper.shouldShowAds(context);
    }
}
