package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.errors.AdapterInitializationError;

/** Stand-in for the mediation SDK's listener told how an ad network's init ended. */
public interface IMediationInitializationListener {
    void onInitialized();

    void onFailed(AdapterInitializationError error, String message);
}
