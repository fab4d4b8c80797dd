package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin SDK's privacy flags, kept in memory. */
public final class AppLovinPrivacySettings {
    private static boolean userConsent;
    private static boolean ageRestricted;

    private AppLovinPrivacySettings() {
    }

    /**
     * Flags stay in memory only; the real SDK persists them.
     */
    public static void setHasUserConsent(boolean consent, Context context) {
        userConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return userConsent;
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        ageRestricted = restricted;
    }

    public static boolean isAgeRestrictedUser(Context context) {
        return ageRestricted;
    }
}
