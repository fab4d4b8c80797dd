package com.example.whatsapp_wallpaper.Ads;

import android.content.Context;

/**
 * Tells whether ads are on: the remote config turns them on by storing a non-empty Admob_Ids.
 */
public final class AdHelper {

    /**
     * Ads are off until a fetched config stores a non-empty Admob_Ids; a missing key reads as "".
     */
    public static boolean shouldShowAds(Context context) {
        String admobIds = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("Admob_Ids", "");
        return admobIds != null && !admobIds.isEmpty();
    }
}
