package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin SDK's entry point: one instance holding the mediation provider. */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static boolean initialized;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    /** Marks the SDK started; nothing is fetched. */
    public static void initializeSdk(Context context) {
        getInstance(context);
        // Set at once, while AppLovin initializes asynchronously.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
