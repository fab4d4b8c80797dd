package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the mediation SDK's retry contract for requests that report to a callback. */
public interface RetryManager {
    /** Whether the callback hears every attempt or only the final outcome. */
    enum CallbackFiringBehavior {
        PER_ATTEMPT, FINAL_OUTCOME
    }

    /** Runs the first attempt of request. */
    void send(Function1<? super TrackingClient.Callback, Unit> request, String tag,
            TrackingClient.Callback callback, CallbackFiringBehavior behaviour);

    /** Runs attempt number attempt after a failure for reason, or gives up when attempts are spent. */
    void retry(Function1<? super TrackingClient.Callback, Unit> request, String tag,
            TrackingClient.Callback callback, CallbackFiringBehavior behaviour, int attempt, String reason);
}
