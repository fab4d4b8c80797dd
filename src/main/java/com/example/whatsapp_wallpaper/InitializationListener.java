/*
 * Receives the result of starting Unity Mediation, which MyApplication.onCreate registers, and
 * only logs it. Success writes a fixed message, and failure writes the SDK's message text. The
 * constructor does not keep the application it is passed.
 */
package com.example.whatsapp_wallpaper;

import android.util.Log;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

public class InitializationListener implements IInitializationListener {

    public InitializationListener(MyApplication application) {
    }

    @Override
    public void onInitializationComplete() {

        System.out.println();
        Log.e("TAG", "Unity Mediation is successfully initialized.");
    }

    @Override
    public void onInitializationFailed(SdkInitializationError initializationError, String message) {

        // Unity Mediation failed to initialize.
        Log.e("TAG", "Unity Mediation Failed to Initialize : " + message);



    } // End of onInitializationFailed
}
