package com.unity3d.mediation.s2s;

import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.TrackingClient;

/**
 * Holds the tracking client and retry manager used for s2s callbacks.
 */
public class S2sCallbackManager implements S2sCallbackService {
    public final com.airbnb.lottie.model.content.a request;
    public final TrackingClient tracker;
    public final RetryManager retryManager;
    /**
     * Starts empty and is the only field that is not final.
     */
    public String message;

    /**
     * Create an instance {@link S2sCallbackManager}.
     */
    public S2sCallbackManager(com.airbnb.lottie.model.content.a request, TrackingClient tracker, RetryManager retryManager) {
        this.request = request;
        this.tracker = tracker;
        this.retryManager = retryManager;
        message = "";
    }

}
