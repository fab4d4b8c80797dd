/*
 * Prepares the process before any activity runs. MultiDex is installed in attachBaseContext.
 * onCreate then starts Unity Mediation with the game id from resources and an
 * InitializationListener, and runs TaskRunnable on a new background thread. The SafeDK logger and
 * DexBridge calls come first in onCreate, ahead of all of this start-up work.
 */
package com.example.whatsapp_wallpaper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;
import com.wallpaper.whatsappchat.background.hdtheme.R;

public class MyApplication extends Application {
    public MyApplication() {
    }

    public RequestQueue requestQueue;
    public StringRequest stringRequest;
    public String admobIds, fbIds;
    public SharedPreferences.Editor editor;
    public String url="https://config.example/apps/whatsapp_wallpaper.html";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load before any SDK start-up touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/example/whatsapp_wallpaper/MyApplication;->onCreate()V");
        // The DexBridge hook runs before super.onCreate, and so before the Unity and TaskRunnable
        // start-up below.
        DexBridge.appClassOnCreateBefore(this);
        {
            super.onCreate();
            // The outcome reaches InitializationListener, which only logs it.
            UnityMediation.initialize(InitializationConfiguration.builder()
                    .setGameId(getResources().getString(R.string.unityid))
                    .setInitializationListener(new InitializationListener(this))

                    .build());
            // TaskRunnable runs off the main thread here, while SplashActivity posts its own
            // TaskRunnable to the main thread after a delay.
            new Thread(new TaskRunnable(this)).start();
        }
            }




}
