package com.unity3d.mediation.tracking;

import okhttp3.Response;

/** Stand-in for the mediation SDK's HTTP client contract and its result callback. */
public interface TrackingClient {
    /** Told the outcome of one request. */
    interface Callback {
        void onFailure(Exception e);

        void onResponse(Response response);
    }
}
