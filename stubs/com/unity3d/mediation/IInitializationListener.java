package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

/** Stand-in for Unity Mediation's SDK init callback. */
public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError error, String message);
}
