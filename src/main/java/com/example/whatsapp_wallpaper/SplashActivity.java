/*
 * Splash screen that prepares AppLovin. It selects MAX as the mediation provider, records no user
 * consent and a non-age-restricted user, and starts the SDK. It then runs TaskRunnable 4.5 seconds
 * later.
 */
package com.example.whatsapp_wallpaper;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.wallpaper.whatsappchat.background.hdtheme.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        final AppLovinSdk sdk=AppLovinSdk.getInstance(this);
        // The provider is set before initializeSdk so the SDK starts in MAX mode.
        sdk.setMediationProvider(AppLovinMediationProvider.MAX);

        AppLovinPrivacySettings.setHasUserConsent(false, this);

        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);

        AppLovinSdk.initializeSdk(this);



        Handler handler = new Handler();

        // Handler() binds to the thread running onCreate, the main thread, so TaskRunnable runs
        // there after 4500 ms.
        handler.postDelayed(new TaskRunnable(this), 4500);
    }




}
