package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the mediation SDK's retry manager: runs attempts on the given executor, each retry
 * delayMs after the failure, up to maxAttempts in all.
 */
public final class DefaultRetryManager implements RetryManager {
    public final int maxAttempts;
    public final long delayMs;
    public final ScheduledExecutorService executor;

    public DefaultRetryManager(int maxAttempts, long delayMs, ScheduledExecutorService executor) {
        this.maxAttempts = maxAttempts;
        this.delayMs = delayMs;
        this.executor = executor;
    }

    @Override
    public void send(Function1<? super TrackingClient.Callback, Unit> request, String tag,
            TrackingClient.Callback callback, CallbackFiringBehavior behaviour) {
        executor.execute(new RetryTask(this, request, tag, callback, behaviour, 1));
    }

    @Override
    public void retry(Function1<? super TrackingClient.Callback, Unit> request, String tag,
            TrackingClient.Callback callback, CallbackFiringBehavior behaviour, int attempt, String reason) {
        if (attempt <= maxAttempts) {
            executor.schedule(new RetryTask(this, request, tag, callback, behaviour, attempt), delayMs,
                    TimeUnit.MILLISECONDS);
        } else if (behaviour == CallbackFiringBehavior.FINAL_OUTCOME) {
            callback.onFailure(new IOException(tag + " failed after " + maxAttempts + " attempts: " + reason));
        }
    }
}
